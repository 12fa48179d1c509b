// Stand-in for the Flutter engine's platform-view touch message.
package channels;

public class TouchEvent {
  public int viewId;
}
