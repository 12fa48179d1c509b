// Stand-in for the media-player library's silence-skipping audio stage.
package audiosink;

public class SilenceStage implements audio.AudioStage {}
