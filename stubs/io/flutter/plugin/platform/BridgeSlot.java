// Stand-in for the Flutter engine's accessibility delegate of a platform-views controller.
package io.flutter.plugin.platform;

public class BridgeSlot {
  public io.flutter.view.i_2 a;
}
