// Stand-in for the media-player library's enqueuer that queues codec input on its own thread: keeps what it is given.
package codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

public class AsyncBufferEnqueuer implements BufferEnqueuer {
  public final MediaCodec codec;
  public final HandlerThread queueingThread;

  public AsyncBufferEnqueuer(MediaCodec codec, HandlerThread queueingThread) {
    this.codec = codec;
    this.queueingThread = queueingThread;
  }
}
