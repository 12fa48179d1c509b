// Stand-in for the media-player library's player listener.
package z;

import java.util.List;

public interface i0_2 {
  default void onMediaMetadataChanged(z_2 mediaMetadata) {}

  default void onAudioAttributesChanged(e_2 audioAttributes) {}

  default void onCues(b0.c_2 cueGroup) {}

  default void onCues(List cues) {}

  default void onMetadata(b0_2 metadata) {}
}
