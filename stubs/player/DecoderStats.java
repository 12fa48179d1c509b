// Stand-in for the media-player library's decoder counters.
package player;

public class DecoderStats {}
