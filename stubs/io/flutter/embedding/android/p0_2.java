// Stand-in for the Flutter engine's key-event answer callback.
package io.flutter.embedding.android;

public interface p0_2 {
  void c(boolean handled);
}
