// Stand-in for the media-player library's subtitle parser.
package subtitle;

public interface SubtitleParsing {
  void parseWebVttSegment(byte[] data, int offset, int length, ParseOptions options, media.Sink output);

  int getViewType();
}
