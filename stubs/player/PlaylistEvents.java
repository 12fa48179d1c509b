// Stand-in for the media-player library's playlist event target: the listener and the handler it is told on.
package player;

import android.os.Handler;

public class PlaylistEvents {
  public Handler handler;
  public source.SourceEventListener listener;
}
