// Stand-in for the media-player library's audio renderer event listener.
package audiosink;

public interface AudioEventListener {
  void onAudioDisabled(player.DecoderStats stats);
}
