/*
 * Adapts one object to several unrelated callback interfaces, using an integer variant and an
 * untyped payload that each method casts to the type it expects. accept, b and get branch on the
 * variant. a, c, getSampleIndex, onMethodCall and x ignore the variant and cast the payload
 * straight away. The constructor and variant must therefore match the interface method the caller
 * will invoke, or the cast throws ClassCastException. onMethodCall is the largest path: it answers
 * named calls about notification permission, battery optimization, notifications and string
 * preferences, sending each answer through the result object.
 */
package com.rentedor.just_audio;

import app.bridge.SampleIndexer;
import app.bridge.StreamInfo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import b0.c_2;

import c0.c0_2;
import c0.d_2;
import c0.i_2;

import de.bluumi.bluumi_fm.MainActivity;

import g0.d0_2;
import g0.m1_2;
import g0.q1_2;
import g0.r0_2;

import h0.l_2;

import io.flutter.embedding.android.p0_2;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import p0.a0_2;
import p0.z_2;

import s0.v_2;

import u3.m_2;
import u3.n_2;

import x1.g_2;

import y0.u_2;

import z.b0_2;
import z.e0_2;
import z.e_2;
import z.i0_2;
import z.o_2;

public final class PlatformCallbackAdapter implements q1_2, SampleIndexer, z2.h_2, i_2, m_2, z_2, u3.b_2, d_2 {
    /**
     * Holds the single object every method works on; its runtime type depends on which constructor
     * and variant created this instance.
     */
    public final Object payload;
    /**
     * Chooses the branch in accept, b and get; the values handled are 2, 4 to 13 and 20, and each
     * switch sends any other value to its default branch.
     */
    public final int variant;

    /**
     * Uses variant 12 and keeps only value; in b that branch changes no listener field.
     */
    public PlatformCallbackAdapter(
        h0.a_2 targetState, Object value, long targetPositionUs) {
        this.variant = 12;
        this.payload = value;
    }

    /**
     * Uses variant 13 and keeps only loadEventInfo, which reaches the default branch of b and is
     * copied into the listener's v.
     */
    public PlatformCallbackAdapter(
        h0.a_2 targetState,
        v_2 callback,
        s0.a0_2 loadEventInfo,
        IOException error,
        boolean wasCanceled) {
        this.variant = 13;
        this.payload = loadEventInfo;
    }

    /**
     * Lets the caller pick any variant; eventListener must have the type that the chosen branch
     * casts to.
     */
    public PlatformCallbackAdapter(h0.a_2 targetState, Object eventListener, int callbackVariant) {
        this.variant = callbackVariant;
        this.payload = eventListener;
    }

    public PlatformCallbackAdapter(int callbackVariant, Object callbackImpl) {
        this.variant = callbackVariant;
        this.payload = callbackImpl;
    }

    @Override
    public final int a(Object obj) {
        o_2 format = (o_2) this.payload;
        p0.m_2 codecInfo = (p0.m_2) obj;
        String codecMimeType = codecInfo.b;
        if (codecMimeType.equals(format.m) || codecMimeType.equals(a0_2.b(format))) {
            return codecInfo.c(format, false) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 20 collects samples into the payload's store; every other variant forwards the
        // cue group to an a3.z_2 payload.
        switch (this.variant) {
            case 20:
                x1.h_2 sampleStore = (x1.h_2) this.payload;
                x1.a_2 cueGroup = (x1.a_2) obj;
                // The sample keeps cueGroup.b, the start time that is later compared with j,
                // together with a value built from fields a and c.
                g_2 sample =
                    new g_2(
                        cueGroup.b,
                        w.b_2.i(
                            cueGroup.a,
                            cueGroup.c));
                // The sample is always stored, even when it is not written out now.
                sampleStore.c.add(sample);
                long seekTimeUs = sampleStore.j;
                // -9223372036854775807 (Long.MIN_VALUE + 1) marks j as unset, so every sample is
                // written. Otherwise only cue groups that start at or after j are written.
                if (seekTimeUs == -9223372036854775807L
                    || (cueGroup.b >= seekTimeUs)) {
                    sampleStore.a(sample);
                }
                break;
            default:
                ((a3.z_2) this.payload).a((x1.a_2) obj);
                break;
        }
    }

    @Override
    public final void b(Object obj) {
        // Variants 4 to 9 pass the payload to an i0_2 callback; variants 10 to 13 and the default
        // update fields of an l_2 listener.
        switch (this.variant) {
            case 4:
                z.z_2 mediaMetadata = (z.z_2) this.payload;
                ((i0_2) obj).onMediaMetadataChanged(mediaMetadata);
                break;
            case 5:
                e_2 audioAttribs = (e_2) this.payload;
                ((i0_2) obj).onAudioAttributesChanged(audioAttribs);
                break;
            case 6:
                c_2 cueGroup = (c_2) this.payload;
                ((i0_2) obj).onCues(cueGroup);
                break;
            case 7:
                d0_2 componentListener = (d0_2) this.payload;
                ((i0_2) obj)
                        .onMediaMetadataChanged(componentListener.i.K);
                break;
            case 8:
                b0_2 metadata = (b0_2) this.payload;
                ((i0_2) obj).onMetadata(metadata);
                break;
            case 9:
                List cues = (List) this.payload;
                ((i0_2) obj).onCues(cues);
                break;
            case 10:
                g0.h_2 event = (g0.h_2) this.payload;
                l_2 analyticsListener = (l_2) obj;
                // Adds the event's counts to running totals, so repeated events accumulate: x of 3
                // and g of 2 give x = 5.
                analyticsListener.x += event.g;
                analyticsListener.y += event.e;
                break;
            case 11:
                e0_2 state = (e0_2) this.payload;
                ((l_2) obj).n = state;
                break;
            case 12:
                ((l_2) obj).getClass();
                break;
            default:
                // Reached by variant 13 and by any variant not listed above; the payload must then
                // be s0.a0_2.
                s0.a0_2 loadEventInfo = (s0.a0_2) this.payload;
                l_2 listener = (l_2) obj;
                listener.getClass();
                listener.v = loadEventInfo.a;
                break;
        }
    }

    @Override
    public final void c(Object obj) {
        boolean handled = false;
        // The payload is a second adapter whose own payload receives the reply, so two levels of
        // wrapping are required.
        PlatformCallbackAdapter inner = (PlatformCallbackAdapter) this.payload;
        if (obj != null) {
            try {
                // getBoolean throws JSONException when the key is missing or not a boolean;
                // handled then stays false, the same value used for a null message.
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((p0_2) inner.payload).c(handled);
    }

    @Override
    public final Object get() {
        // Variant 2 expects an r0_2 payload; every other variant expects another adapter, and a
        // payload of any other type fails the cast.
        return switch (this.variant) {
            case 2 -> (r0_2) this.payload;
            default -> (PlatformCallbackAdapter) this.payload;
        };
    }

    @Override
    public final long getSampleIndex(long positionUs) {
        // The payload must be StreamInfo whatever the variant.
        StreamInfo streamInfo = (StreamInfo) this.payload;
        // The product is taken before dividing to keep sub-second precision. Example: positionUs
        // 500000 at 44100 Hz gives 22050, bounded by 0 and totalSamples - 1. The product overflows a
        // long once positionUs * sampleRate passes Long.MAX_VALUE.
        return c0_2.j(
            (positionUs * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public void onMethodCall(final u3.l_2 call, final n_2 result) {
        // The payload must be the activity. A null method name is turned into an empty string, so
        // it reaches the default branch and is answered with notImplemented instead of a
        // NullPointerException.
        MainActivity activity = (MainActivity) this.payload;
        switch (call.a != null ? call.a : "") {
            case "requestNotificationPermission":
                // Android 13+ (API 33) erfordert POST_NOTIFICATIONS Runtime-Permission
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) 
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        // The user's choice arrives later in the activity's permission callback,
                        // tagged with this request code; it is not part of this reply.
                        ActivityCompat.requestPermissions(activity,
                            new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                            activity.notificationPermissionRequestCode);
                        result.success(false); // Permission wird asynchron behandelt
                    } else {
                        result.success(true); // Permission bereits erteilt
                    }
                } else {
                    result.success(true); // Auf älteren Versionen nicht notwendig
                }
                break;
            case "hasNotificationPermission":
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int permission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS);
                    result.success(permission == android.content.pm.PackageManager.PERMISSION_GRANTED);
                } else {
                    result.success(true); // Auf älteren Versionen immer true
                }
                break;
            case "requestIgnoreBatteryOptimizations":
                // The three intents are tried in order. success(true) means that a settings screen
                // was started, not that the exemption was granted.
                try {
                    // Öffne direkt die App-spezifische Battery Optimization Einstellungen
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Fallback: Öffne Systemeinstellungen
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    } catch (Exception e2) {
                        // Letzter Fallback
                        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                    }
                }
                result.success(true);
                break;
            case "isIgnoringBatteryOptimizations":
                PowerManager powerManager =
                        (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                // True once the user has exempted this package; the caller polls this after
                // opening a settings screen.
                boolean ignoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
                result.success(ignoring);
                break;
            case "openBatteryOptimizationSettings":
                // Tries the intents in the reverse order of requestIgnoreBatteryOptimizations: app
                // details first, then the battery list with package data, then without it.
                try {
                    // Versuche direkt zur App-spezifischen Battery Optimization Seite zu springen
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Fallback: Versuche die spezifische Battery Optimization Intent
                    try {
                        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    } catch (Exception e2) {
                        // Letzter Fallback: Allgemeine Settings
                        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                    }
                }
                result.success(true);
                break;
            case "openNotificationSettings":
                try {
                    // Unlike the battery cases, this one answers false when both intents fail.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                    result.success(true);
                } catch (Exception e) {
                    // Fallback zur App-spezifischen Einstellung
                    try {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(android.net.Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                        result.success(true);
                    } catch (Exception e2) {
                        result.success(false);
                    }
                }
                break;
            case "getNotificationDiagnostics":
                // Answers a map with three booleans, hasPermission, appNotificationsEnabled and
                // channelEnabled, so one call reports every layer that can block notifications.
                java.util.HashMap<String, Object> diag = new java.util.HashMap<>();
                // Runtime permission (Android 13+)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    int perm = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS);
                    diag.put("hasPermission", perm == android.content.pm.PackageManager.PERMISSION_GRANTED);
                } else {
                    diag.put("hasPermission", true);
                }
                // App-level notifications enabled
                NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                boolean appEnabled = nm.areNotificationsEnabled();
                diag.put("appNotificationsEnabled", appEnabled);
                // Channel enabled (Android 8+)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    android.app.NotificationChannel ch = androidx.media.c_2.e(nm);
                    // A channel that does not exist yet counts as enabled; only IMPORTANCE_NONE
                    // counts as disabled, so IMPORTANCE_LOW still gives true.
                    boolean enabled = ch == null || ch.getImportance() != NotificationManager.IMPORTANCE_NONE;
                    diag.put("channelEnabled", enabled);
                } else {
                    diag.put("channelEnabled", true);
                }
                result.success(diag);
                break;
            case "showFallbackNotification": {
                NotificationManager nm2 = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created only on Android 8+ and only when the lookup returns null,
                // so the builder's channel id below has a channel to post to.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && androidx.media.c_2.e(nm2) == null) {
                    androidx.media.c_2.u();
                    nm2.createNotificationChannel(androidx.media.c_2.d());
                }
                String title = (String) call.a("title");
                // Missing title or text arguments fall back to fixed default strings.
                if (title == null) title = "Sample Radio";
                String text = (String) call.a("text");
                if (text == null) text = "Musik-Player gestartet";
                // Tapping the notification opens the main activity; FLAG_IMMUTABLE is set because
                // Android 12+ requires the mutability flag on a PendingIntent.
                android.app.PendingIntent pi = android.app.PendingIntent.getActivity(
                        activity, 0,
                        new android.content.Intent(activity, MainActivity.class),
                        android.app.PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "de.bluumi.bluumi_fm.channel.audio");
                builder.setSmallIcon(de.bluumi.bluumi_fm.R.drawable.ic_notification);
                builder.setContentTitle(title);
                builder.setContentText(text);
                builder.setContentIntent(pi);
                // Laufende Notification, nicht wegwischbar
                builder.setOngoing(true);
                Notification n = builder.build();
                // Id 999 is shared with cancelFallbackNotification; calling show again replaces
                // the same notification instead of adding a second one.
                nm2.notify(999, n);
                result.success(true);
                break;
            }
            case "cancelFallbackNotification": {
                NotificationManager nm2 = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                nm2.cancel(999);
                result.success(true);
                break;
            }
            case "getActiveNotifications": {
                NotificationManager nm2 = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                // Returns only this app's own notifications.
                android.service.notification.StatusBarNotification[] arr = nm2.getActiveNotifications();
                java.util.List<java.util.Map<String, Object>> out = new java.util.ArrayList<>();
                for (android.service.notification.StatusBarNotification sbn : arr) {
                    java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
                    m.put("id", sbn.getId());
                    // A null channel id, which is normal for notifications from before Android 8,
                    // is sent as an empty string so every entry holds a string.
                    m.put("channel", sbn.getNotification().getChannelId() == null ? "" : sbn.getNotification().getChannelId());
                    out.add(m);
                }
                result.success(out);
                break;
            }
            case "prefSet": {
                // A null key is stored under the empty string, and a null value removes the key
                // instead of storing null; apply updates memory at once, so a following prefGet
                // sees the change.
                android.content.SharedPreferences sp = activity.getSharedPreferences("bluumi_fm", Context.MODE_PRIVATE);
                String k = (String) call.a("key");
                if (k == null) k = "";
                String v = (String) call.a("value");
                if (v == null) {
                    sp.edit().remove(k).apply();
                } else {
                    sp.edit().putString(k, v).apply();
                }
                result.success(true);
                break;
            }
            case "prefGet": {
                android.content.SharedPreferences sp = activity.getSharedPreferences("bluumi_fm", Context.MODE_PRIVATE);
                String k = (String) call.a("key");
                if (k == null) k = "";
                // An unknown key yields null to the caller; prefGet reads the same preferences
                // file that prefSet writes.
                String v = sp.getString(k, null);
                result.success(v);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public final m1_2[] x(Handler eventHandler, u_2 videoListener, i0.n_2 audioListener, u0.e_2 textOutput, q0.b_2 metadataOutput) {
        return AudioPlayer.b((AudioPlayer) payload, eventHandler, (d0_2) videoListener, (d0_2) audioListener, (d0_2) textOutput, (d0_2) metadataOutput);
    }
}
