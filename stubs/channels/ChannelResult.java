// Stand-in for the Flutter engine's channel result.
package channels;

public interface ChannelResult {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
