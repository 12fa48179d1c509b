// Stand-in for the media-player library's audio stream format.
package audio;

public class StreamFormat {
  public static final StreamFormat NOT_SET = new StreamFormat();
}
