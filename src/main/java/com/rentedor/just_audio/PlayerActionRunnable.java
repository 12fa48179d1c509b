/*
 * Runs one of three static AudioPlayer actions on a stored target, picked by actionType: 0 runs a,
 * 1 runs c, and any other value runs d.
 */
package com.rentedor.just_audio;

import u3.n_2;

public final class PlayerActionRunnable implements Runnable {
    public final int actionType;
    public final n_2 target;

    public PlayerActionRunnable(n_2 target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                AudioPlayer.a(target);
                break;
            case 1:
                AudioPlayer.c(target);
                break;
            // Negative values and any value above 1 all run d.
            default:
                AudioPlayer.d(target);
                break;
        }
    }
}
