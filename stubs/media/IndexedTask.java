// Stand-in for the media-player library's indexed event task: what 4 tells the adapter's audio listener that its decoder was disabled.
package media;

import app.bridge.MultiRoleAdapter;

public final class IndexedTask implements Runnable {
  public final MultiRoleAdapter dispatcher;
  public final int what;
  public final player.DecoderStats stats;

  public IndexedTask(MultiRoleAdapter dispatcher, int what, player.DecoderStats stats) {
    this.dispatcher = dispatcher;
    this.what = what;
    this.stats = stats;
  }

  @Override
  public void run() {
    if (what == 4) {
      ((audiosink.AudioEventListener) dispatcher.secondary).onAudioDisabled(stats);
    }
  }
}
