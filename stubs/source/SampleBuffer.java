// Stand-in for the media-player library's sample queue.
package source;

public class SampleBuffer implements app.bridge.TrackSink {}
