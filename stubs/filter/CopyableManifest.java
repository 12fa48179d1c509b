// Stand-in for the media-player library's manifest that can be filtered to stream keys.
package filter;

import java.util.List;

public interface CopyableManifest {
  Object copyWith(List streamKeys);
}
