/*
 * Keeps the Android context for an audio player. Three static helpers each answer the given result
 * with an empty map. The helper b builds the renderer array through a MultiRoleAdapter made from
 * that context and 1, passing the handler and the four listeners in order.
 */
package com.rentedor.just_audio;

import android.content.Context;
import android.os.Handler;

import app.bridge.MultiRoleAdapter;

import g0.d0_2;
import g0.m1_2;

import java.util.HashMap;

import u3.n_2;

/** The audio plug-in's player: its context, and the answers to finished playlist changes. */
public class AudioPlayer {
    public final Context context;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public static void a(n_2 result) {
        result.success(new HashMap<String, Object>());
    }

    public static void c(n_2 result) {
        result.success(new HashMap<String, Object>());
    }

    public static void d(n_2 result) {
        result.success(new HashMap<String, Object>());
    }

    public static m1_2[] b(AudioPlayer player, Handler handler, d0_2 videoListener, d0_2 audioListener, d0_2 textOutput, d0_2 metadataOutput) {
        // AudioPluginTest expects six renderers from this call: video, audio, text, metadata and
        // two more.
        return new MultiRoleAdapter(player.context, 1)
            .createRenderers(handler, videoListener, audioListener, textOutput, metadataOutput);
    }
}
