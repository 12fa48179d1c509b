// Stand-in for the media-player library's text output.
package u0;

public interface e_2 {}
