// Stand-in for the media-player library's renderer.
package player;

public interface TrackRenderer extends g0.m1_2 {}
