// Stand-in for the Flutter engine's platform-views channel handler.
package channels;

public interface ViewCommandHandler {
  void dispatchPointerScroll(int viewId, double dx, double dy);

  void setTextSelectionEnabled(boolean enabled);

  void releaseView(int viewId);

  void onTouch(TouchEvent event);

  void notifyViewResized(int viewId, int top);

  void resetView(int viewId);

  void clearFocus(int viewId);

  void rejectUnknownType(app.bridge.ViewRequest request);

  void createViewLayer(app.bridge.ViewRequest request);

  long createTextureView(app.bridge.ViewRequest request);

  void forwardPlatformView(ResizeRequest message, reply.ResultCallback callback);

  boolean isSurfaceControlEnabled();
}
