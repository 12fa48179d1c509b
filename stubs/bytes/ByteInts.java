// Stand-in for the media-player library's byte-array integer reads.
package bytes;

public final class ByteInts {
  public static int readInt(byte[] data, int offset) {
    return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
        | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
  }
}
