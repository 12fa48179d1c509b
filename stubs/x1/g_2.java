// Stand-in for the media-player library's encoded subtitle sample: its start in µs and its bytes.
package x1;

public class g_2 {
  public final long timeUs;
  public final byte[] data;

  public g_2(long timeUs, byte[] data) {
    this.timeUs = timeUs;
    this.data = data;
  }
}
