// Stand-in for the Flutter engine's platform-views delegate.
package io.flutter.plugin.platform;

public interface g_2 {
  void f(io.flutter.view.i_2 bridge);

  boolean m(int viewId);

  void t();
}
