// Stand-in for the media-player library's codec input enqueuer.
package codec;

public interface BufferEnqueuer {}
