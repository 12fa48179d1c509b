// Stand-in for the media-player library's supplier of codec threads.
package player;

import android.os.HandlerThread;

public final class ThreadSupplier {
  public final int trackType;
  public final int variant;

  public ThreadSupplier(int trackType, int variant) {
    this.trackType = trackType;
    this.variant = variant;
  }

  public Object get() {
    return new HandlerThread("Codec:" + trackType + (variant == 2 ? ":callback" : ":queueing"));
  }
}
