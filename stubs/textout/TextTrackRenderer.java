// Stand-in for the media-player library's text renderer: keeps what it is given.
package textout;

import android.os.Looper;

public class TextTrackRenderer implements player.TrackRenderer {
  public final CueOutput output;
  public final Looper looper;

  public TextTrackRenderer(CueOutput output, Looper looper) {
    this.output = output;
    this.looper = looper;
  }
}
