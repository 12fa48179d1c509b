// Stand-in for the Flutter engine's platform-views controller.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class j_2 {
  public BridgeSlot p = new BridgeSlot();
  public ViewChannelHandler C = new ViewChannelHandler();
  public boolean y;
  public final Set<Integer> virtualDisplays = new HashSet<>();
  public final List<Integer> cleared = new ArrayList<>();

  public j_2() {
    C.j = this;
  }

  public void r(int viewId) {
    cleared.add(viewId);
  }

  public boolean m(int viewId) {
    return virtualDisplays.contains(viewId);
  }

  public void t() {
    p.a = null;
  }
}
