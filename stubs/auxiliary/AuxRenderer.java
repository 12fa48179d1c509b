// Stand-in for the media-player library's auxiliary renderer.
package auxiliary;

public class AuxRenderer implements player.TrackRenderer {}
