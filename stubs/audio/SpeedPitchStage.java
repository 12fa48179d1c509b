// Stand-in for the media-player library's speed and pitch audio stage: keeps what it is given.
package audio;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class SpeedPitchStage implements AudioStage {
  public float speed;
  public float pitch;
  public StreamFormat pendingInputFormat;
  public StreamFormat pendingOutputFormat;
  public StreamFormat inputFormat;
  public StreamFormat outputFormat;
  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public ShortBuffer shortBuffer;
  public int outputSampleRate;
}
