// Stand-in for the Flutter engine's method-call reply.
package messaging;

public interface Reply extends channels.ChannelResult {}
