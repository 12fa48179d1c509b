// Stand-in for the media-player library's player: its media metadata.
package g0;

public class h0_2 {
  public z.z_2 K;
}
