package com.lantafen.freecell.solitaire;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import state.Difficulty;

/**
 * The application: it opens the preference files and loads the settings and statistics before
 * any activity runs.
 */
public class App extends Application {
    public static App instance;
    public SharedPreferences statsPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences gamePrefs;
    /** The consent flags ADS_PERSONALIZED and LOCATION_IN_EEA. */
    public SharedPreferences preferences;
    public Notifications notifications;

    /**
     * The inactivity notification; MainActivity cancels notification 0 when the game resumes.
     */
    public static final class Notifications {
        public NotificationManager manager;

        public Notifications(Context context) {
            this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        statsPrefs = getSharedPreferences("STATS", MODE_PRIVATE);
        settingsPrefs = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        gamePrefs = getSharedPreferences("GAME", MODE_PRIVATE);
        preferences = getSharedPreferences("PREFERENCES", MODE_PRIVATE);
        notifications = new Notifications(this);
        Difficulty.load();
    }
}
