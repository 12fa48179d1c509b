// Stand-in for the media-player library's task that tells the playlist's listener a load started (0), completed (1) or was canceled (2).
package player;

import android.util.Pair;
import app.bridge.MultiRoleAdapter;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;

public final class LoadEventTask implements Runnable {
  public final MultiRoleAdapter forwarder;
  public final Pair<Integer, PeriodId> period;
  public final LoadInfo info;
  public final LoadData data;
  public final int event;

  public LoadEventTask(MultiRoleAdapter forwarder, Pair<Integer, PeriodId> period, LoadInfo info, LoadData data, int event) {
    this.forwarder = forwarder;
    this.period = period;
    this.info = info;
    this.data = data;
    this.event = event;
  }

  @Override
  public void run() {
    source.SourceEventListener listener = ((PlaylistEvents) forwarder.secondary).listener;
    switch (event) {
      case 0:
        listener.dispatchLoadStarted(period.first, period.second, info, data);
        break;
      case 1:
        listener.dispatchLoadCompleted(period.first, period.second, info, data);
        break;
      default:
        listener.dispatchLoadCanceled(period.first, period.second, info, data);
        break;
    }
  }
}
