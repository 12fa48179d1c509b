// Stand-in for the Flutter engine's platform-view result callback.
package reply;

public interface ResultCallback {}
