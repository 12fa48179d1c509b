// Stand-in for the media-player library's text output.
package textout;

public interface CueOutput {}
