// Stand-in for the Flutter engine's keyboard responder: the keys held down.
package io.flutter.embedding.android;

import java.util.HashMap;
import java.util.Map;

public class n0_2 {
  public Map j = new HashMap();
}
