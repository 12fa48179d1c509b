// Stand-in for the media-player library's task that tells the playlist's listener a load failed.
package player;

import android.util.Pair;
import app.bridge.MultiRoleAdapter;
import java.io.IOException;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;

public final class LoadErrorTask implements Runnable {
  public final MultiRoleAdapter forwarder;
  public final Pair<Integer, PeriodId> period;
  public final LoadInfo info;
  public final LoadData data;
  public final IOException error;
  public final boolean wasCanceled;

  // The last argument names the event; it is not read: run() always tells the listener of a load error.
  public LoadErrorTask(MultiRoleAdapter forwarder, Pair<Integer, PeriodId> period, LoadInfo info, LoadData data, IOException error, boolean wasCanceled, int event) {
    this.forwarder = forwarder;
    this.period = period;
    this.info = info;
    this.data = data;
    this.error = error;
    this.wasCanceled = wasCanceled;
  }

  @Override
  public void run() {
    ((PlaylistEvents) forwarder.secondary).listener.notifyLoadError(period.first, period.second, info, data, error, wasCanceled);
  }
}
