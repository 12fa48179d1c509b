// Stand-in for the media-player library's cue group consumer.
package a3;

public interface z_2 {
  void a(x1.a_2 cueGroup);
}
