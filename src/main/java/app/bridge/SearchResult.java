package app.bridge;

/** A timestamp search's answer: found (0), target too late (-1), too early (-2) or none (-3). */
public class SearchResult {
  public static final SearchResult NO_RESULT = new SearchResult(-3, -9223372036854775807L, -1);
  public final int type;
  public final long timeUs;
  public final long position;

  public SearchResult(int type, long timeUs, long position) {
    this.type = type;
    this.timeUs = timeUs;
    this.position = position;
  }
}
