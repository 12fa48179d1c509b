// Stand-in for AndroidX's fragment.
package androidx.fragment.app;

public class u_2 {
  public o0_2 manager;

  public o0_2 e() {
    return manager;
  }
}
