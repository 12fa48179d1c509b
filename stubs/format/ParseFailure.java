// Stand-in for the media-player library's parser exception.
package format;

public class ParseFailure extends Exception {
  public ParseFailure(String message) {
    super(message);
  }
}
