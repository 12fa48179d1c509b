// Stand-in for the media-player library's consumer.
package c0;

public interface d_2 extends media.Sink {}
