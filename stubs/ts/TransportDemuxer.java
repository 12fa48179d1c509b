// Stand-in for the media-player library's MPEG-TS extractor state.
package ts;

import android.util.SparseArray;

public class TransportDemuxer {
  public SparseArray payloadReaders = new SparseArray();
  public int remainingPmts;
  public int mode;
}
