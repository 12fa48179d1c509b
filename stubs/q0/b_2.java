// Stand-in for the media-player library's metadata output.
package q0;

public interface b_2 {}
