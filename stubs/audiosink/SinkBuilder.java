// Stand-in for the media-player library's audio sink builder: keeps what it is given.
package audiosink;

import android.content.Context;

public class SinkBuilder {
  public final Context context;
  public boolean built;
  public Object processorChain;
  public Object contextSource;

  public SinkBuilder(Context context) {
    this.context = context;
  }
}
