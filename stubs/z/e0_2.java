// Stand-in for the media-player library's playback state an analytics listener records.
package z;

public class e0_2 {}
