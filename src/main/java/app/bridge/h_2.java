package app.bridge;

/** Maps a time in µs to a sample index. */
public interface h_2 {
  long i(long positionUs);
}
