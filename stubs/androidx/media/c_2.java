// Stand-in for the media library's notification-channel helpers.
package androidx.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public class c_2 {
  public static final String CHANNEL_ID = "de.bluumi.bluumi_fm.channel.audio";

  public static NotificationChannel e(NotificationManager manager) {
    return manager.getNotificationChannel(CHANNEL_ID);
  }

  public static void u() {
    // Nothing to prepare before the channel is made.
  }

  public static NotificationChannel d() {
    return new NotificationChannel(CHANNEL_ID, "Audio", NotificationManager.IMPORTANCE_LOW);
  }
}
