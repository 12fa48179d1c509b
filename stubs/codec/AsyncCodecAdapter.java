// Stand-in for the media-player library's asynchronous codec adapter: the codec calls it back on its own thread.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncCodecAdapter extends MediaCodec.Callback {
  public final MediaCodec codec;
  public final HandlerThread callbackThread;
  public final BufferEnqueuer enqueuer;
  // Indices of the input buffers the codec has offered.
  public final LinkedBlockingQueue<Integer> inputBuffers = new LinkedBlockingQueue<>();

  public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, BufferEnqueuer enqueuer) {
    this.codec = codec;
    this.callbackThread = callbackThread;
    this.enqueuer = enqueuer;
  }

  public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
    adapter.callbackThread.start();
    adapter.codec.setCallback(adapter, new Handler(adapter.callbackThread.getLooper()));
    adapter.codec.configure(format, surface, crypto, flags);
    adapter.codec.start();
  }

  public void release() {
    codec.release();
    callbackThread.quit();
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    inputBuffers.add(index);
  }

  @Override
  public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {}

  @Override
  public void onError(MediaCodec codec, MediaCodec.CodecException error) {}

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {}
}
