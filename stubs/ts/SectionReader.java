// Stand-in for the media-player library's MPEG-TS section payload reader.
package ts;

public interface SectionReader {
  void init(media.ClockAdjuster timestampAdjuster, app.bridge.OutputSink output, TrackIds idGenerator);

  void parsePatSection(media.ByteCursor section);
}
