// Stand-in for the media-player library's MPEG-PS pack header reader.
package ts;

import app.bridge.BitCursor;

public final class PackTimestamps {
  // The header is '01', SCR[32..30], marker, SCR[29..15], marker, SCR[14..0], marker, 9-bit
  // extension, marker, then the 3-byte mux rate.
  public static long readScr(media.ByteCursor cursor) {
    BitCursor bits = new BitCursor(cursor.data, cursor.limit);
    bits.setPosition(cursor.position * 8);
    if (cursor.bytesLeft() < 9 || bits.readBits(2) != 1) {
      return -9223372036854775807L;
    }
    long high = bits.readBits(3);
    int marker = bits.readBits(1);
    long middle = bits.readBits(15);
    marker &= bits.readBits(1);
    long low = bits.readBits(15);
    marker &= bits.readBits(1);
    bits.skipBits(9);
    marker &= bits.readBits(1);
    return marker == 1 ? high << 30 | middle << 15 | low : -9223372036854775807L;
  }
}
