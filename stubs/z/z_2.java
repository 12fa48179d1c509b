// Stand-in for the media-player library's media metadata.
package z;

public class z_2 {}
