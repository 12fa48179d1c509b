// Stand-in for the media-player library's renderer factory.
package player;

import android.os.Handler;

public interface RendererSetFactory {
  TrackRenderer[] createRenderers(Handler handler, video.VideoEventListener videoListener, audiosink.AudioEventListener audioListener, textout.CueOutput textOutput, meta.MetadataSink metadataOutput);
}
