// Stand-in for the media-player library's charset constants.
package charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
  public static final Charset UTF8 = StandardCharsets.UTF_8;
}
