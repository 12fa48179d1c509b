// Stand-in for AndroidX's permission helpers (check and request).
package a;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class a_2 {
  public static int f(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }

  public static void G(Activity activity, String[] permissions, int requestCode) {
    activity.requestPermissions(permissions, requestCode);
  }
}
