// Stand-in for the media-player library's CSS colour parser.
package media;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ColorParser {
  public static final Pattern RGB = Pattern.compile("rgb\\((\\d+),(\\d+),(\\d+)\\)");
  public static final Pattern RGBA = Pattern.compile("rgba\\((\\d+),(\\d+),(\\d+),([\\d.]+)\\)");
  public static final Map<String, Integer> NAMES = new HashMap<>();

  static {
    NAMES.put("transparent", 0);
    for (String entry : ("black000000 silverc0c0c0 gray808080 grey808080 whiteffffff maroon800000"
        + " redff0000 purple800080 fuchsiaff00ff magentaff00ff green008000 lime00ff00 olive808000"
        + " yellowffff00 navy000080 blue0000ff teal008080 aqua00ffff cyan00ffff").split(" ")) {
      int split = entry.length() - 6;
      NAMES.put(entry.substring(0, split), 0xFF000000 | Integer.parseInt(entry.substring(split), 16));
    }
  }

  public static int parseColor(String text, boolean alphaAsFloat) {
    String color = textutil.TextCase.normalize(text.replaceAll("\\s", ""));
    if (color.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})")) {
      String hex = color.length() == 4 ? color.substring(1).replaceAll(".", "$0$0") : color.substring(1);
      long value = Long.parseLong(hex, 16);
      // #rrggbbaa carries its alpha last
      return hex.length() == 6 ? (int) value | 0xFF000000 : (int) (value >>> 8 | value << 24);
    }
    Matcher m = RGBA.matcher(color);
    if (m.matches()) {
      String alpha = m.group(4);
      int a = alphaAsFloat ? (int) (255 * Float.parseFloat(alpha)) : Integer.parseInt(alpha);
      return a << 24 | rgb(m);
    }
    m = RGB.matcher(color);
    if (m.matches()) {
      return 0xFF000000 | rgb(m);
    }
    Integer named = NAMES.get(color);
    if (named == null) {
      throw new IllegalArgumentException("Invalid color: " + text);
    }
    return named;
  }

  public static int rgb(Matcher m) {
    return Integer.parseInt(m.group(1)) << 16 | Integer.parseInt(m.group(2)) << 8 | Integer.parseInt(m.group(3));
  }
}
