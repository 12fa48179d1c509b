// Stand-in for the Flutter engine's keyboard responder: the keys held down.
package io.flutter.embedding.android;

import android.view.KeyEvent;
import java.util.HashMap;
import java.util.Map;

public class n0_2 implements r0_2 {
  public Map j = new HashMap();

  // Keeps each held key's physical key (scan code) to its logical key (key code); no framework answers.
  @Override
  public void y(KeyEvent event, p0_2 callback) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      j.put((long) event.getScanCode(), (long) event.getKeyCode());
    } else if (event.getAction() == KeyEvent.ACTION_UP) {
      j.remove((long) event.getScanCode());
    }
    callback.c(false);
  }
}
