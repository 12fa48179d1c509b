// Stand-in for the media-player library's video renderer: keeps what it is given.
package video;

import android.content.Context;
import android.os.Handler;
import app.bridge.DualHolder;

public class VideoTrackRenderer implements player.TrackRenderer {
  public final Context context;
  public final DualHolder codecSelector;
  public final Handler handler;
  public final VideoEventListener listener;

  public VideoTrackRenderer(Context context, DualHolder codecSelector, Handler handler, VideoEventListener listener) {
    this.context = context;
    this.codecSelector = codecSelector;
    this.handler = handler;
    this.listener = listener;
  }
}
