package app.bridge;

/** Maps a time in µs to a sample index. */
public interface SampleIndexer {
  long getSampleIndex(long positionUs);
}
