// Stand-in for the Flutter engine's platform-views channel handler: records the commands it gets.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class ViewChannelHandler {
  public Object j;
  public final List<String> calls = new ArrayList<>();

  public void resetView(int viewId) {
    calls.add("reset " + viewId);
  }

  public void createViewLayer(app.bridge.ViewRequest request) {
    calls.add("layer " + request.viewType);
  }

  /**
   * Returns 0 for every request, whereas the engine returns the texture id it created for the
   * view.
   */
  public long createTextureView(app.bridge.ViewRequest request) {
    calls.add("texture " + request.viewType);
    return 0;
  }

  public void forwardPlatformView(channels.ResizeRequest message, reply.ResultCallback callback) {
    calls.add("forward " + message.viewId);
  }

  public void dispatchPointerScroll(int viewId, double dx, double dy) {
    calls.add("scroll " + viewId + " " + dx + " " + dy);
  }

  public void releaseView(int viewId) {
    calls.add("release " + viewId);
  }

  public void onTouch(channels.TouchEvent event) {
    calls.add("touch " + event.viewId);
  }

  public void notifyViewResized(int viewId, int top) {
    calls.add("resized " + viewId + " " + top);
  }
}
