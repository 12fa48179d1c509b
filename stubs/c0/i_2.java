// Stand-in for the media-player library's listener event.
package c0;

public interface i_2 {
  void b(Object listener);
}
