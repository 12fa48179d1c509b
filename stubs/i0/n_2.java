// Stand-in for the media-player library's audio renderer listener.
package i0;

public interface n_2 {}
