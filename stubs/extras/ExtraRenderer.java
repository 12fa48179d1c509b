// Stand-in for the media-player library's extra renderer: keeps its decoder factory.
package extras;

import app.bridge.DualHolder;

public class ExtraRenderer implements player.TrackRenderer {
  public final DualHolder decoderFactory;

  public ExtraRenderer(DualHolder decoderFactory) {
    this.decoderFactory = decoderFactory;
  }
}
