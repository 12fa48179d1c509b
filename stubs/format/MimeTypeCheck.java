// Stand-in for the media-player library's MIME type check.
package format;

public final class MimeTypeCheck {
  public static boolean isEligible(String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }
}
