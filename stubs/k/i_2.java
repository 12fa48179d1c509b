// Stand-in for AndroidX's notification builder.
package k;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class i_2 {
  public final Context context;
  public final String channelId;
  public final Notification q = new Notification();
  public CharSequence e;
  public CharSequence f;
  public PendingIntent g;

  public i_2(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  public static CharSequence b(CharSequence text) {
    return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
  }

  public Notification a() {
    Notification n = new Notification.Builder(context, channelId)
        .setSmallIcon(q.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setContentIntent(g)
        .build();
    n.flags |= q.flags;
    return n;
  }
}
