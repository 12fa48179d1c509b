// Stand-in for the media-player library's timestamp adjuster.
package media;

public class ClockAdjuster {
  public final long startUs;
  public long offsetUs = -9223372036854775807L;

  public ClockAdjuster(long startUs) {
    this.startUs = startUs;
  }

  /**
   * No 33-bit wraparound handling here, unlike the library.
   */
  public long adjust(long time90kHz) {
    long timeUs = time90kHz * 1_000_000 / 90_000;
    if (offsetUs == -9223372036854775807L) {
      offsetUs = startUs - timeUs;
    }
    return timeUs + offsetUs;
  }
}
