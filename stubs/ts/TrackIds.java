// Stand-in for the media-player library's MPEG-TS track id generator.
package ts;

public interface TrackIds {}
