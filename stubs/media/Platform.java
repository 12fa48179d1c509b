// Stand-in for the media-player library's platform constants.
package media;

import android.os.Build;

public final class Platform {
  public static final int SDK_LEVEL = Build.VERSION.SDK_INT;
  public static final byte[] EMPTY_BYTES = new byte[0];
}
