// Stand-in for the Flutter engine's channel result: keeps the answer that a handler gives.
package t3;

public class k_2 implements u3.n_2, messaging.Reply {
  public Object value;
  public String error;
  public boolean implemented = true;

  public void success(Object result) {
    value = result;
  }

  public void error(String code, String message, Object details) {
    error = code + ": " + message;
  }

  public void notImplemented() {
    implemented = false;
  }
}
