package com.lantafen.freecell.solitaire;

import state.Difficulty;

/**
 * Posted by MainActivity.onCreate when no saved game is restored. Kind 0 deals the deal number
 * already in gameSeed; once it has started, the launch is no longer pending.
 */
public final class DelayedStart implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public DelayedStart(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.startSeededGame(Integer.parseInt(activity.gameSeed));
                Difficulty.newGameLaunchPending = false;
                App.instance.settingsPrefs.edit().putBoolean("NEW_GAME_LAUNCH_PENDING", false).apply();
                break;
        }
    }
}
