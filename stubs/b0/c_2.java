// Stand-in for the media-player library's cue group.
package b0;

public class c_2 {}
