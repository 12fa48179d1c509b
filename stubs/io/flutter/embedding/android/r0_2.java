// Stand-in for the Flutter engine's key-event responder.
package io.flutter.embedding.android;

import android.view.KeyEvent;

public interface r0_2 {
  void y(KeyEvent event, p0_2 callback);
}
