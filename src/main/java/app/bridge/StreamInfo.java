package app.bridge;

/** A stream's sample rate and total sample count. */
public class StreamInfo {
  public int sampleRate;
  public long totalSamples;
}
