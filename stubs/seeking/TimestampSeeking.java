// Stand-in for the media-player library's binary-search seeker callbacks.
package seeking;

import app.bridge.InputReader;
import app.bridge.SearchResult;

public interface TimestampSeeking {
  SearchResult seekToTimestamp(InputReader input, long targetTimeUs);

  void onSeekFinished();
}
