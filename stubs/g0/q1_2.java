// Stand-in for the media-player library's renderers factory.
package g0;

import android.os.Handler;

public interface q1_2 {
  m1_2[] x(Handler handler, y0.u_2 videoListener, i0.n_2 audioListener, u0.e_2 textOutput, q0.b_2 metadataOutput);
}
