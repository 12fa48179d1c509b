// Stand-in for the media-player library's video renderer listener.
package y0;

public interface u_2 {}
