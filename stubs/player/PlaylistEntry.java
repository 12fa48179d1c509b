// Stand-in for the media-player library's playlist entry: the periods it holds, its uid and its first window.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlaylistEntry {
  public final List periodIds = new ArrayList();
  public Object uid;
  public int firstWindowIndex;
}
