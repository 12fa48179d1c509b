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
    for (String entry : ("black000000 silverc0c0c0 gray808080 whiteffffff maroon800000 redff0000"
        + " purple800080 fuchsiaff00ff green008000 lime00ff00 olive808000 yellowffff00 navy000080"
        + " blue0000ff teal008080 aqua00ffff alicebluef0f8ff antiquewhitefaebd7 aquamarine7fffd4"
        + " azuref0ffff beigef5f5dc bisqueffe4c4 blanchedalmondffebcd blueviolet8a2be2 browna52a2a"
        + " burlywooddeb887 cadetblue5f9ea0 chartreuse7fff00 chocolated2691e coralff7f50"
        + " cornflowerblue6495ed cornsilkfff8dc crimsondc143c cyan00ffff darkblue00008b"
        + " darkcyan008b8b darkgoldenrodb8860b darkgraya9a9a9 darkgreen006400 darkgreya9a9a9"
        + " darkkhakibdb76b darkmagenta8b008b darkolivegreen556b2f darkorangeff8c00"
        + " darkorchid9932cc darkred8b0000 darksalmone9967a darkseagreen8fbc8f darkslateblue483d8b"
        + " darkslategray2f4f4f darkslategrey2f4f4f darkturquoise00ced1 darkviolet9400d3"
        + " deeppinkff1493 deepskyblue00bfff dimgray696969 dimgrey696969 dodgerblue1e90ff"
        + " firebrickb22222 floralwhitefffaf0 forestgreen228b22 gainsborodcdcdc ghostwhitef8f8ff"
        + " goldffd700 goldenroddaa520 greenyellowadff2f grey808080 honeydewf0fff0 hotpinkff69b4"
        + " indianredcd5c5c indigo4b0082 ivoryfffff0 khakif0e68c lavendere6e6fa lavenderblushfff0f5"
        + " lawngreen7cfc00 lemonchiffonfffacd lightblueadd8e6 lightcoralf08080 lightcyane0ffff"
        + " lightgoldenrodyellowfafad2 lightgrayd3d3d3 lightgreen90ee90 lightgreyd3d3d3"
        + " lightpinkffb6c1 lightsalmonffa07a lightseagreen20b2aa lightskyblue87cefa"
        + " lightslategray778899 lightslategrey778899 lightsteelblueb0c4de lightyellowffffe0"
        + " limegreen32cd32 linenfaf0e6 magentaff00ff mediumaquamarine66cdaa mediumblue0000cd"
        + " mediumorchidba55d3 mediumpurple9370db mediumseagreen3cb371 mediumslateblue7b68ee"
        + " mediumspringgreen00fa9a mediumturquoise48d1cc mediumvioletredc71585 midnightblue191970"
        + " mintcreamf5fffa mistyroseffe4e1 moccasinffe4b5 navajowhiteffdead oldlacefdf5e6"
        + " olivedrab6b8e23 orangeffa500 orangeredff4500 orchidda70d6 palegoldenrodeee8aa"
        + " palegreen98fb98 paleturquoiseafeeee palevioletreddb7093 papayawhipffefd5"
        + " peachpuffffdab9 perucd853f pinkffc0cb plumdda0dd powderblueb0e0e6 rosybrownbc8f8f"
        + " royalblue4169e1 saddlebrown8b4513 salmonfa8072 sandybrownf4a460 seagreen2e8b57"
        + " seashellfff5ee siennaa0522d skyblue87ceeb slateblue6a5acd slategray708090"
        + " slategrey708090 snowfffafa springgreen00ff7f steelblue4682b4 tand2b48c thistled8bfd8"
        + " tomatoff6347 turquoise40e0d0 violetee82ee wheatf5deb3 whitesmokef5f5f5"
        + " yellowgreen9acd32 rebeccapurple663399").split(" ")) {
      int split = entry.length() - 6;
      NAMES.put(entry.substring(0, split), 0xFF000000 | Integer.parseInt(entry.substring(split), 16));
    }
  }

  public static int parseColor(String text, boolean alphaAsFloat) {
    String color = textutil.TextCase.normalize(text.replaceAll("\\s", ""));
    if (color.matches("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})")) {
      // A three-digit colour is widened by doubling each digit, so #f80 reads as ff8800. The
      // library's parser accepts only six or eight hex digits and throws on this form.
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
