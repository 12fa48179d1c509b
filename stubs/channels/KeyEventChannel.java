// Stand-in for the Flutter engine's key-event channel.
package channels;

public class KeyEventChannel {
  public androidx.lifecycle.m0_2 channel = new androidx.lifecycle.m0_2();

  public KeyEventChannel(engine.EngineMessenger messenger) {
    channel.i = messenger;
    channel.j = "flutter/keyevent";
  }
}
