// Stand-in for the Flutter engine's message codec.
package messaging;

public class MessageCodecs {
  public static final MessageCodecs DEFAULT = new MessageCodecs();
}
