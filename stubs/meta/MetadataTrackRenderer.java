// Stand-in for the media-player library's metadata renderer: keeps what it is given.
package meta;

import android.os.Looper;

public class MetadataTrackRenderer implements player.TrackRenderer {
  public final MetadataSink output;
  public final Looper looper;

  public MetadataTrackRenderer(MetadataSink output, Looper looper) {
    this.output = output;
    this.looper = looper;
  }
}
