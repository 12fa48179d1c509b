// Stand-in for the media-player library's codec info scorer.
package p0;

public interface z_2 {
  int a(Object codecInfo);
}
