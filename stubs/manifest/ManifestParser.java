// Stand-in for the media-player library's manifest parser.
package manifest;

import android.net.Uri;
import java.io.IOException;

public interface ManifestParser {
  Object openWithUri(Uri uri, datasource.SourceStream stream) throws IOException;
}
