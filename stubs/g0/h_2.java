// Stand-in for the media-player library's event counts: g and e are added to an analytics listener's totals.
package g0;

public class h_2 {
  public int g;
  public int e;
}
