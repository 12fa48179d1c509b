// Stand-in for the media-player library's media playlist.
package playlist;

public class MediaList {}
