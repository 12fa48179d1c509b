// Stand-in for the Flutter engine's dead-key combiner: turns key code points into display characters.
package io.flutter.embedding.android;

import android.view.KeyCharacterMap;

public class o0_2 {
  public int accent;

  public Character a(int codePoint) {
    if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
      accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
      return (char) accent;
    }
    // A key without a character (a modifier) leaves the held accent for the next one.
    if (accent != 0 && codePoint != 0) {
      int combined = KeyCharacterMap.getDeadChar(accent, codePoint);
      accent = 0;
      if (combined != 0) {
        return (char) combined;
      }
    }
    return (char) codePoint;
  }
}
