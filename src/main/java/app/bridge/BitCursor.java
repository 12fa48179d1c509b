/*
 * Reads bit fields most significant bit first from a byte array. It keeps one running bit offset,
 * which readBits and skipBits advance and setPosition sets directly.
 */
package app.bridge;

/** Reads big-endian bit fields from a byte array. */
public class BitCursor {
  public byte[] data;
  public int limit;
  public int bitPosition;

  public BitCursor(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
  }

  public void setPosition(int bitPosition) {
    this.bitPosition = bitPosition;
  }

  public int readBits(int count) {
    int value = 0;
    for (int i = 0; i < count; i++, bitPosition++) {
      // The bit comes from byte bitPosition/8, at bit 7 minus bitPosition%8. For example, reading
      // 3 bits of 0xA0 from offset 0 gives 0b101 = 5.
      value = value << 1 | data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1;
    }
    return value;
  }

  public void skipBits(int count) {
    bitPosition += count;
  }
}
