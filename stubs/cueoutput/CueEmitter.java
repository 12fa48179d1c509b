// Stand-in for the media-player library's cue grouping by time.
package cueoutput;

import java.util.ArrayList;
import java.util.List;

public final class CueEmitter {
  // i: the cues, j: each cue's start and end, k: all those times sorted
  public static void emit(androidx.lifecycle.m0_2 timeline, subtitle.ParseOptions options, media.Sink sink) {
    List cues = (List) timeline.i;
    long[] times = (long[]) timeline.j;
    long[] sorted = (long[]) timeline.k;
    for (int i = 0; i + 1 < sorted.length; i++) {
      long start = sorted[i];
      long end = sorted[i + 1];
      if (start == end) {
        continue;
      }
      List<CharSequence> showing = new ArrayList<>();
      for (int c = 0; c < cues.size(); c++) {
        if (times[2 * c] <= start && start < times[2 * c + 1]) {
          showing.add(((webvtt.TimedCue) cues.get(c)).text);
        }
      }
      if (!showing.isEmpty()) {
        sink.accept(new x1.a_2(showing, start, end - start));
      }
    }
  }
}
