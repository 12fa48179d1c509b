// Stand-in for the Flutter engine's platform-view factory registry.
package registry;

import java.util.HashMap;
import java.util.Map;

public class ViewFactoryRegistry {
  public final Map factories = new HashMap();
}
