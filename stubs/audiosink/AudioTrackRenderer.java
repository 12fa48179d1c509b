// Stand-in for the media-player library's audio renderer: keeps what it is given.
package audiosink;

import android.content.Context;
import android.os.Handler;
import app.bridge.DualHolder;

public class AudioTrackRenderer implements player.TrackRenderer {
  public final Context context;
  public final DualHolder codecSelector;
  public final Handler handler;
  public final AudioEventListener listener;
  public final BuiltSink sink;

  /**
   * Only keeps its arguments; the library's renderer decodes and plays audio.
   */
  public AudioTrackRenderer(Context context, DualHolder codecSelector, Handler handler, AudioEventListener listener, BuiltSink sink) {
    this.context = context;
    this.codecSelector = codecSelector;
    this.handler = handler;
    this.listener = listener;
    this.sink = sink;
  }
}
