// Stand-in for the media-player library's video renderer event listener.
package video;

public interface VideoEventListener {}
