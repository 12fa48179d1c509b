// Stand-in for the media-player library's codec adapter factory.
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {
  AsyncCodecAdapter createCodec(CodecConfig configuration) throws IOException;
}
