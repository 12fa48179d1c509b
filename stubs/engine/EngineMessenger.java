// Stand-in for the Flutter engine's binary messenger: handlers per channel name on both sides, and the calls carried between them.
package engine;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class EngineMessenger {
  public final Map<String, Object> handlers = new HashMap<>();
  public final Map<String, Function<Object, Object>> dartHandlers = new HashMap<>();

  public void setHandler(String channel, Object handler) {
    handlers.put(channel, handler);
  }

  public Object send(String channel, Object message) {
    Function<Object, Object> dart = dartHandlers.get(channel);
    return dart == null ? null : dart.apply(message);
  }

  public t3.k_2 invokeMethod(String channel, String method, Map<String, Object> arguments) {
    t3.k_2 result = new t3.k_2();
    ((u3.m_2) handlers.get(channel)).onMethodCall(new u3.l_2(method, arguments), result);
    return result;
  }
}
