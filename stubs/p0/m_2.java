// Stand-in for the media-player library's codec info: its MIME type and how many channels it decodes.
package p0;

public class m_2 {
  public String b;
  public int maxChannelCount;

  public boolean c(z.o_2 format, boolean fallback) {
    return format.channelCount <= maxChannelCount;
  }
}
