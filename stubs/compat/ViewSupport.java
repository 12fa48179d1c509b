// Stand-in for the Flutter engine's view compatibility helper: keeps the view it prepared.
package compat;

import android.view.View;

public class ViewSupport {
  public static View prepared;

  public static void prepare(View view) {
    prepared = view;
  }
}
