// Stand-in for the Flutter engine's method-call result.
package u3;

public interface n_2 extends channels.ChannelResult {}
