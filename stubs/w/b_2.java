// Stand-in for the media-player library's cue encoder.
package w;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public final class b_2 {
  // Cue count, each cue's text, then the duration in µs.
  public static byte[] i(List cues, long durationUs) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    try {
      out.writeInt(cues.size());
      for (Object cue : cues) {
        out.writeUTF(String.valueOf(cue));
      }
      out.writeLong(durationUs);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }
}
