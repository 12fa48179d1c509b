// Stand-in for the media-player library's audio processing stage.
package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioStage {
  ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
