// Stand-in for the media-player library's track format.
package format;

public class TrackFormat {
  public String sampleMimeType;
}
