// Stand-in for the media-player library's checks and log helpers.
package media;

import android.util.Log;

public final class Diagnostics {
  public static void requireState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }

  public static void note(String tag, String message) {
    Log.i(tag, message);
  }
}
