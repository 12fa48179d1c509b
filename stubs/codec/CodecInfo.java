// Stand-in for the media-player library's codec description.
package codec;

public class CodecInfo {
  public String name;
}
