// Stand-in for the media-player library's metadata.
package z;

public class b0_2 {}
