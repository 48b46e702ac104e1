/*
 * Each run builds and posts the inactivity notification through the notification manager that
 * App.onCreate created, so that method must already have run.
 */
package com.lantafen.freecell.solitaire;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

/**
 * The work of the periodic INACTIVITY_NOTIFICATION request: it posts notification 0, which
 * MainActivity cancels when the game resumes. Tapping the notification opens the game.
 */
public final class InactivityWorker implements Runnable {
    static final String CHANNEL = "INACTIVITY";

    @Override
    public void run() {
        App app = App.instance;
        NotificationManager manager = app.notifications.manager;
        Notification.Builder builder;
        // From API 26 a notification must name a channel. Each run creates the channel again, and
        // creating one that already exists adds no second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                app.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(app, CHANNEL);
        } else {
            builder = new Notification.Builder(app);
        }
        // Request code 0 with the same Intent gives back the same PendingIntent on every run, and
        // recent Android versions require a mutability flag.
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(app.getString(R.string.notification_title))
            .setContentText(app.getString(R.string.notification_text))
            .setContentIntent(open)
            .setAutoCancel(true);
        // A fixed id of 0 replaces any earlier copy still shown instead of adding another one.
        // setAutoCancel removes it once it is tapped.
        manager.notify(0, builder.build());
    }
}
