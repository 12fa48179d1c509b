// Stand-in for the media-player library's audio attributes.
package z;

public class e_2 {}
