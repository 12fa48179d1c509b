// Stand-in for the media-player library's WebVTT CSS style.
package webvtt;

import java.util.Set;

/**
 * Unlike the library, fields start null or zero, not unset.
 */
public class CssStyle {
  public String targetId;
  public String targetTag;
  public String targetVoice;
  public String fontFamily;
  public Set<String> targetClasses;
  public int fontColor;
  public int backgroundColor;
  public int lineThrough;
  public int underline;
  public int bold;
  public int italic;
  public int fontSizeUnit;
  public int rubyPosition;
  public boolean hasFontColor;
  public boolean hasBackgroundColor;
  public boolean combineUpright;
  public float fontSize;
}
