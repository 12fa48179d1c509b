// Stand-in for the media-player library's MPEG-TS program map reader.
package ts;

public class ProgramMapReader {
  public final TransportDemuxer demuxer;
  public final int pid;

  public ProgramMapReader(TransportDemuxer demuxer, int pid) {
    this.demuxer = demuxer;
    this.pid = pid;
  }
}
