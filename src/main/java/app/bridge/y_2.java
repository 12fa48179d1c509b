package app.bridge;

/** A stream's sample rate (e) and total sample count (j). */
public class y_2 {
  public int e;
  public long j;
}
