// Stand-in for the media-player library's renderer.
package g0;

public interface m1_2 {}
