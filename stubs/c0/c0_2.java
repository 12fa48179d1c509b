// Stand-in for the media-player library's number helpers.
package c0;

public final class c0_2 {
  public static long j(long value, long min, long max) {
    return Math.max(min, Math.min(value, max));
  }
}
