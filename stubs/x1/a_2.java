// Stand-in for the media-player library's cue group: the cues, their start and their duration in µs.
package x1;

import java.util.List;

public class a_2 {
  public final List a;
  public final long b;
  public final long c;

  public a_2(List cues, long startTimeUs, long durationUs) {
    a = cues;
    b = startTimeUs;
    c = durationUs;
  }
}
