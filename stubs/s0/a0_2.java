// Stand-in for the media-player library's load event info.
package s0;

public class a0_2 {
  public int a;
}
