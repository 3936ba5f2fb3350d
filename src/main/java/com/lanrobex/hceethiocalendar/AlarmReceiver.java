/*
 * Posts a "Weekly reminder" notification whose tap opens MainActivity, each time this receiver
 * gets a broadcast. On Android 8.0 and later it first registers channel "08", the channel the
 * builder names, and only then notifies.
 */
package com.lanrobex.hceethiocalendar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Receives the weekly alarm that WelcomeActivity sets and posts a reminder that opens MainActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent main_intent = new Intent(context, MainActivity.class);
        // FLAG_ONE_SHOT lets this tap intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 6, main_intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "08")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Weekly reminder")
                .setContentText("See this week in your Ethiopian calendar")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists makes no second channel, so doing this on
            // every alarm leaves one "08" channel.
            manager.createNotificationChannel(new NotificationChannel("08", "Default channel", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes a new reminder replace one that is still showing instead of
        // stacking beside it.
        manager.notify(1, notification.build());
    }
}
