// Stand-in for AndroidX's fragment host.
package androidx.fragment.app;

public class FragmentHost {
  public io.flutter.embedding.android.w_2 i;
}
