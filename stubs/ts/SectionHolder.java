// Stand-in for the media-player library's MPEG-TS section reader.
package ts;

public class SectionHolder {
  public final ProgramMapReader reader;

  public SectionHolder(ProgramMapReader reader) {
    this.reader = reader;
  }
}
