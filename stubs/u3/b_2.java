// Stand-in for the Flutter engine's message reply.
package u3;

public interface b_2 {
  void c(Object reply);
}
