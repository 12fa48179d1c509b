// Stand-in for the media-player library's analytics listener state.
package h0;

public class l_2 {
  public int x;
  public int y;
  public int v;
  public z.e0_2 n;
}
