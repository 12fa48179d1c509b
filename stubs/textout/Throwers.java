// Stand-in for the media-player library's throw helpers.
package textout;

public final class Throwers {
  public static void raise() {
    throw new IllegalStateException();
  }

  public static void unreachable() {
    throw new IllegalStateException("unreachable");
  }
}
