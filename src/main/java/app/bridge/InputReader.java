package app.bridge;

/** The input a seek scans: its position and length, and peeks that leave the position alone. */
public interface InputReader {
  long getPosition();

  long getLength();

  void peekFully(byte[] target, int offset, int length);
}
