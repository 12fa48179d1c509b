// Stand-in for the Flutter engine's platform-view resize message.
package channels;

public class ResizeRequest {
  public int viewId;
}
