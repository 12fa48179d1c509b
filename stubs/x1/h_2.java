// Stand-in for the media-player library's subtitle sample store: the samples it keeps, the seek time, and the samples written out.
package x1;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
  public final List<g_2> c = new ArrayList<>();
  // -9223372036854775807 means no seek time is set.
  public long j = -9223372036854775807L;
  public final List<g_2> written = new ArrayList<>();

  public void a(g_2 sample) {
    written.add(sample);
  }
}
