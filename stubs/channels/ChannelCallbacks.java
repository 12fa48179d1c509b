// Stand-in for the Flutter engine's channel callbacks, pointing back at their owner.
package channels;

public class ChannelCallbacks {
  public final int kind;
  public app.bridge.MultiRoleAdapter owner;

  public ChannelCallbacks(int kind, app.bridge.MultiRoleAdapter owner) {
    this.kind = kind;
    this.owner = owner;
  }
}
