// Stand-in for the Flutter engine's method call.
package messaging;

public class Call {
  public String method;

  public Call(String method) {
    this.method = method;
  }
}
