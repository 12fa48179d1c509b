/*
 * Robolectric tests of the app method channel that MainActivity registers. They cover notification
 * permission, battery optimization and notification settings screens, notification diagnostics, a
 * fallback notification, preferences and unknown methods. Each call goes through the activity's
 * messenger with string key-value arguments, and the answer is read from the returned result.
 */
package de.bluumi.bluumi_fm;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.provider.Settings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import t3.k_2;

@RunWith(RobolectricTestRunner.class)
public class AppChannelTest {
    private static final String AUDIO = "de.bluumi.bluumi_fm.channel.audio";
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private k_2 call(String method, String... kv) {
        Map<String, Object> args = new HashMap<>();
        // Even indexes are keys and odd indexes are values.
        for (int i = 0; i < kv.length; i += 2) args.put(kv[i], kv[i + 1]);
        return activity.messenger.invokeMethod(MainActivity.CHANNEL, method, args);
    }

    private Object value(String method, String... kv) {
        return call(method, kv).value;
    }

    private static Intent forApp(String action) {
        // filterEquals compares action and data but not extras, so these intents match whatever
        // extras the app adds.
        return new Intent(action, Uri.parse("package:de.bluumi.bluumi_fm"));
    }

    private void assertStarted(String action) {
        assertTrue(forApp(action).filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    // Now only the details screen, if asked, can start.
    private void onlyResolving(boolean details) {
        // From here on, starting an activity fails for any intent that no activity resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        if (details) shadowOf(activity.getPackageManager())
            .addResolveInfoForIntent(forApp(ACTION_APPLICATION_DETAILS_SETTINGS), new ResolveInfo());
    }

    @Test
    public void notificationPermission() {
        // Permission starts denied, so the request answers false and asks for POST_NOTIFICATIONS
        // with the activity's request code. Once granted, both methods answer true.
        assertEquals(false, value("hasNotificationPermission"));
        assertEquals(false, value("requestNotificationPermission"));
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(POST_NOTIFICATIONS), List.of(request.requestedPermissions));
        assertEquals(activity.notificationPermissionRequestCode, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        assertEquals(true, value("requestNotificationPermission"));
        assertEquals(true, value("hasNotificationPermission"));
    }

    @Test
    public void batteryOptimization() {
        // By default every intent starts, so the exemption request opens directly, and the
        // settings call opens the app details screen.
        assertEquals(true, value("requestIgnoreBatteryOptimizations"));
        assertStarted(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        assertEquals(true, value("openBatteryOptimizationSettings"));
        assertStarted(ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals(false, value("isIgnoringBatteryOptimizations"));
        shadowOf(activity.getSystemService(PowerManager.class))
            .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        assertEquals(true, value("isIgnoringBatteryOptimizations"));
        // When only the details screen resolves, the exemption request falls back to it and still
        // answers true.
        onlyResolving(true);
        assertEquals(true, value("requestIgnoreBatteryOptimizations"));
        assertStarted(ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    @Test
    public void notificationSettings() {
        assertEquals(true, value("openNotificationSettings"));
        // The notification settings intent carries the package in EXTRA_APP_PACKAGE. With nothing
        // resolving it answers false, and with details resolving it falls back there.
        assertEquals(activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra(EXTRA_APP_PACKAGE));
        onlyResolving(false);
        assertEquals(false, value("openNotificationSettings"));
        onlyResolving(true);
        assertEquals(true, value("openNotificationSettings"));
        assertStarted(ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    @Test
    public void notificationDiagnostics() {
        // With no channel created, channelEnabled reads true. An IMPORTANCE_NONE channel reads as
        // disabled.
        assertEquals(Map.of("hasPermission", false, "appNotificationsEnabled", true, "channelEnabled", true),
            value("getNotificationDiagnostics"));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(AUDIO, "Audio", NotificationManager.IMPORTANCE_NONE));
        shadowOf(manager).setNotificationsEnabled(false);
        shadowOf(activity.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        assertEquals(Map.of("hasPermission", true, "appNotificationsEnabled", false, "channelEnabled", false),
            value("getNotificationDiagnostics"));
    }

    @Test
    public void fallbackNotification() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // The notification uses id 999 on the audio channel, is ongoing, and opens MainActivity.
        // Cancelling it empties the active list.
        assertEquals(true, value("showFallbackNotification", "text", "On air"));
        assertNotNull(manager.getNotificationChannel(AUDIO));
        Notification n = shadowOf(manager).getNotification(999);
        assertEquals("Sample Radio", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("On air", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
            shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(List.of(Map.of("id", 999, "channel", AUDIO)), value("getActiveNotifications"));
        assertEquals(true, value("cancelFallbackNotification"));
        assertEquals(List.of(), value("getActiveNotifications"));
    }

    @Test
    public void preferences() {
        assertNull(value("prefGet", "key", "a"));
        assertEquals(true, value("prefSet", "key", "a", "value", "1"));
        assertEquals("1", value("prefGet", "key", "a"));
        // prefSet without a value removes the key. Without a key, both calls share the same
        // default key, so a bare prefGet returns "2".
        value("prefSet", "key", "a");
        assertNull(value("prefGet", "key", "a"));
        value("prefSet", "value", "2");
        assertEquals("2", value("prefGet"));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // An unknown method name and a null name both report not implemented.
        assertFalse(call("noSuchMethod").implemented);
        assertFalse(call(null).implemented);
    }
}
