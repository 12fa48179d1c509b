// Stand-in for the media-player library's consumer of parsed output.
package media;

public interface Sink {
  void accept(Object value);
}
