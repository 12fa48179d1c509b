// Stand-in for the media-player library's default decoder factory.
package extras;

import app.bridge.DualHolder;

public final class DecoderDefaults {
  public static final DualHolder DEFAULT = new DualHolder(0, null);
}
