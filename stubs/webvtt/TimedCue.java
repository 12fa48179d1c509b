// Stand-in for the media-player library's WebVTT cue with its times.
package webvtt;

public class TimedCue {
  public final CharSequence text;
  public final long startTimeUs;
  public final long endTimeUs;

  public TimedCue(CharSequence text, long startTimeUs, long endTimeUs) {
    this.text = text;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }
}
