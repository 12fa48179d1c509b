// Stand-in for the media-player library's format: sample MIME type and channel count.
package z;

public class o_2 {
  public String m;
  public int channelCount;
}
