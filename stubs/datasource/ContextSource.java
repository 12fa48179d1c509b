// Stand-in for the media-player library's data source that reads through an upstream source with a context: keeps what it is given.
package datasource;

import android.content.Context;

public class ContextSource implements Source {
  public final Context context;
  public final Source upstream;

  public ContextSource(Context context, Source upstream) {
    this.context = context;
    this.upstream = upstream;
  }
}
