// Stand-in for the media-player library's media-source event listener.
package source;

import java.io.IOException;

/**
 * Every method is abstract here; the library gives empty defaults.
 */
public interface SourceEventListener {
  void dispatchLoadStarted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

  void dispatchLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

  void dispatchLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data);

  void notifyLoadError(int windowIndex, PeriodId periodId, LoadInfo info, LoadData data, IOException error, boolean wasCanceled);

  void dispatchUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData data);

  void dispatchDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData data);
}
