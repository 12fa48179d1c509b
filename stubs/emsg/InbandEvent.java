// Stand-in for the media-player library's in-band event message.
package emsg;

public class InbandEvent {
  public String scheme;
  public String value;
  public long duration;
  public long id;
  public byte[] payload;
}
