// Stand-in for the media-player library's supplied component.
package g0;

public interface r0_2 {}
