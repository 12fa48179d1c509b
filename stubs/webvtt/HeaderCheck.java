// Stand-in for the media-player library's WebVTT header check.
package webvtt;

public final class HeaderCheck {
  public static void validate(media.ByteCursor cursor) throws format.ParseFailure {
    String line = cursor.readLine(charsets.Encodings.UTF8);
    if (line == null || !line.matches("\uFEFF?WEBVTT([ \t].*)?")) {
      throw new format.ParseFailure("Expected WEBVTT. Got " + line);
    }
  }
}
