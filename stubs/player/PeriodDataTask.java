// Stand-in for the media-player library's task that tells the playlist's listener of a downstream format change (0) or an upstream discard (1).
package player;

import android.util.Pair;
import app.bridge.MultiRoleAdapter;
import source.LoadData;
import source.PeriodId;

public final class PeriodDataTask implements Runnable {
  public final MultiRoleAdapter forwarder;
  public final Pair<Integer, PeriodId> period;
  public final LoadData data;
  public final int event;

  public PeriodDataTask(MultiRoleAdapter forwarder, Pair<Integer, PeriodId> period, LoadData data, int event) {
    this.forwarder = forwarder;
    this.period = period;
    this.data = data;
    this.event = event;
  }

  @Override
  public void run() {
    source.SourceEventListener listener = ((PlaylistEvents) forwarder.secondary).listener;
    if (event == 0) {
      listener.dispatchDownstreamFormatChanged(period.first, period.second, data);
    } else {
      listener.dispatchUpstreamDiscarded(period.first, period.second, data);
    }
  }
}
