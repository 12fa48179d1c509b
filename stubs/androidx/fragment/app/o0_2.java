// Stand-in for AndroidX's fragment manager.
package androidx.fragment.app;

public class o0_2 {
  public u_2 x;
  public FragmentHost v;
  public final app.bridge.MultiRoleAdapter n = new app.bridge.MultiRoleAdapter(this);
}
