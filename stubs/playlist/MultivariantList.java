// Stand-in for the media-player library's multivariant playlist.
package playlist;

public class MultivariantList {}
