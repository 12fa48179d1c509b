// Stand-in for a library class used in several roles: three held values, and the engine's key-event channel (i: messenger, j: channel name).
package androidx.lifecycle;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class m0_2 {
  public static Object l;
  public Object i;
  public Object j;
  public Object k;

  public void K(Object message, u3.b_2 reply) {
    Object answer = ((engine.EngineMessenger) i).send((String) j, new JSONObject((Map) message).toString());
    JSONObject decoded = null;
    try {
      decoded = answer == null ? null : new JSONObject((String) answer);
    } catch (JSONException e) {
      // an answer that does not decode reaches the reply as null
    }
    reply.c(decoded);
  }
}
