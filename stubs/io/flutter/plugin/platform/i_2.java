// Stand-in for the Flutter engine's second platform-views controller.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
  public BridgeSlot n = new BridgeSlot();
  public ViewChannelHandler v = new ViewChannelHandler();
  public registry.ViewFactoryRegistry i = new registry.ViewFactoryRegistry();
  public io.flutter.embedding.engine.FlutterJNI l;
  public final List<Integer> checked = new ArrayList<>();

  public i_2() {
    v.j = this;
  }

  public void r(int viewId) {
    checked.add(viewId);
  }

  public void t() {
    n.a = null;
  }
}
