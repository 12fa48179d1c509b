// Stand-in for the Flutter engine's method channel.
package messaging;

public class Channel {
  public final engine.EngineMessenger messenger;
  public final String name;
  public final MessageCodecs codec;
  public final Object taskQueue;

  public Channel(engine.EngineMessenger messenger, String name, MessageCodecs codec, Object taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
    this.taskQueue = taskQueue;
  }

  /**
   * Ignores the codec and task queue, unlike Flutter's channel.
   */
  public void setHandler(channels.ChannelCallbacks handler) {
    messenger.setHandler(name, handler);
  }
}
