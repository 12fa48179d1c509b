// Stand-in for the media-player library's byte reader.
package media;

import java.nio.charset.Charset;

public class ByteCursor {
  public byte[] data = Platform.EMPTY_BYTES;
  public int position;
  public int limit;

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    return readUnsignedByte() << 8 | readUnsignedByte();
  }

  public void skipBytes(int count) {
    position += count;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public void readBytes(byte[] target, int offset, int length) {
    System.arraycopy(data, position, target, offset, length);
    position += length;
  }

  public void reset(int limit) {
    if (data.length < limit) {
      data = new byte[limit];
    }
    this.limit = limit;
    position = 0;
  }

  /**
   * The library rejects a position below 0 or past the limit, but this stub accepts any value.
   */
  public void setPosition(int position) {
    this.position = position;
  }

  public void wrap(byte[] data, int limit) {
    this.data = data;
    this.limit = limit;
    position = 0;
  }

  public String readLine(Charset charset) {
    if (position >= limit) {
      return null;
    }
    int end = position;
    while (end < limit && data[end] != '\n' && data[end] != '\r') {
      end++;
    }
    String line = readString(end - position, charset);
    if (position < limit && data[position] == '\r') {
      position++;
    }
    if (position < limit && data[position] == '\n') {
      position++;
    }
    return line;
  }

  public String readString(int length, Charset charset) {
    String text = new String(data, position, length, charset);
    position += length;
    return text;
  }
}
