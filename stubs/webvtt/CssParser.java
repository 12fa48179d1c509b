// Stand-in for the media-player library's WebVTT CSS tokenizer.
package webvtt;

import java.util.regex.Pattern;

public class CssParser {
  public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
  public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("((?:[0-9]*\\.)?[0-9]+)(px|em|%)");
  public final media.ByteCursor stylesBuffer = new media.ByteCursor();
  public final StringBuilder builder = new StringBuilder();

  public static void skipWhitespaceAndComments(media.ByteCursor in) {
    while (in.bytesLeft() > 0) {
      byte next = in.data[in.position];
      if (next == ' ' || next == '\t' || next == '\r' || next == '\n' || next == '\f') {
        in.skipBytes(1);
      } else if (next == '/' && in.bytesLeft() > 1 && in.data[in.position + 1] == '*') {
        // the comment ends after the first "*/" that follows its opening "/*"
        int end = in.position + 3;
        while (end < in.limit && (in.data[end - 1] != '*' || in.data[end] != '/')) {
          end++;
        }
        in.setPosition(Math.min(end + 1, in.limit));
      } else {
        return;
      }
    }
  }

  public static String parseNextToken(media.ByteCursor in, StringBuilder builder) {
    skipWhitespaceAndComments(in);
    if (in.bytesLeft() == 0) {
      return null;
    }
    String identifier = parseIdentifier(in, builder);
    return identifier.isEmpty() ? String.valueOf((char) in.readUnsignedByte()) : identifier;
  }

  public static String parseIdentifier(media.ByteCursor in, StringBuilder builder) {
    builder.setLength(0);
    while (in.bytesLeft() > 0) {
      char c = (char) in.data[in.position];
      if (!(c < 128 && Character.isLetterOrDigit(c)) && "#-._".indexOf(c) < 0) {
        break;
      }
      builder.append(c);
      in.skipBytes(1);
    }
    return builder.toString();
  }
}
