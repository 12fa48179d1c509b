// Stand-in for the media-player library's player component listener.
package g0;

public class d0_2
    implements video.VideoEventListener,
               audiosink.AudioEventListener,
               textout.CueOutput,
               meta.MetadataSink,
               y0.u_2,
               i0.n_2,
               u0.e_2,
               q0.b_2 {
  public h0_2 i;

  @Override
  public void onAudioDisabled(player.DecoderStats stats) {}
}
