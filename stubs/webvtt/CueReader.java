// Stand-in for the media-player library's WebVTT cue reader.
package webvtt;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CueReader {
  /**
   * Stricter than the library's pattern, which takes any non-space timestamps.
   */
  public static final Pattern CUE_HEADER_PATTERN = Pattern.compile(
      "((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})[ \t]+-->[ \t]+((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})([ \t].*)?");

  public static TimedCue parseCue(String id, Matcher timing, media.ByteCursor in, List styles) {
    StringBuilder text = new StringBuilder();
    String line;
    while ((line = in.readLine(charsets.Encodings.UTF8)) != null && !line.isEmpty()) {
      text.append(text.length() == 0 ? "" : "\n").append(line);
    }
    // Tags are removed first, then the escaped characters are restored.
    SpannableStringBuilder cue = new SpannableStringBuilder(text.toString().replaceAll("<[^>]*>", "")
        .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&"));
    for (Object item : styles) {
      CssStyle style = (CssStyle) item;
      // only a style without tag, class or voice, and with no id or this cue's id, covers a whole cue
      if (style.targetTag.isEmpty() && style.targetClasses.isEmpty() && style.targetVoice.isEmpty()
          && (style.targetId.isEmpty() || style.targetId.equals(id))) {
        List<Object> spans = new ArrayList<>();
        if (style.hasFontColor) {
          spans.add(new ForegroundColorSpan(style.fontColor));
        }
        if (style.hasBackgroundColor) {
          spans.add(new BackgroundColorSpan(style.backgroundColor));
        }
        // Typeface.BOLD is 1 and ITALIC 2
        int typeface = (style.bold == 1 ? 1 : 0) | (style.italic == 1 ? 2 : 0);
        if (typeface != 0) {
          spans.add(new StyleSpan(typeface));
        }
        // Line-through is skipped; the library adds a strikethrough span.
        if (style.underline == 1) {
          spans.add(new UnderlineSpan());
        }
        if (style.fontFamily != null) {
          spans.add(new TypefaceSpan(style.fontFamily));
        }
        if (style.fontSizeUnit == 1) {
          spans.add(new AbsoluteSizeSpan((int) style.fontSize));
        } else if (style.fontSizeUnit != -1) {
          spans.add(new RelativeSizeSpan(style.fontSizeUnit == 3 ? style.fontSize / 100 : style.fontSize));
        }
        for (Object span : spans) {
          cue.setSpan(span, 0, cue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }
    // Cue settings in group 3 are ignored, unlike the library.
    return new TimedCue(cue, parseTime(timing.group(1)), parseTime(timing.group(2)));
  }

  public static long parseTime(String time) {
    String[] parts = time.split("[:.]");
    long ms = 0;
    for (int i = 0; i < parts.length - 1; i++) {
      ms = ms * 60 + Long.parseLong(parts[i]);
    }
    return (ms * 1000 + Long.parseLong(parts[parts.length - 1])) * 1000;
  }
}
