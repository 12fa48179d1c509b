// Stand-in for the media-player library's playlist uid scheme.
package player;

public final class UidScheme {
  public static int marker;
}
