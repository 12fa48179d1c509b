// Stand-in for the Flutter engine's method call: the method name and its arguments.
package u3;

import java.util.Map;

public class l_2 {
  public final String a;
  public final Object b;

  public l_2(String method, Object arguments) {
    a = method;
    b = arguments;
  }

  public Object a(String key) {
    return b == null ? null : ((Map) b).get(key);
  }
}
