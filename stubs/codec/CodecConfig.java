// Stand-in for the media-player library's codec configuration.
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfig {
  public CodecInfo codecInfo;
  public format.TrackFormat format;
  public MediaFormat mediaFormat;
  public Surface surface;
  public MediaCrypto crypto;
}
