/*
 * Shows the newly registered user's name and a male or female avatar, taken from
 * TempRegistrationActivity's static FN, LN and G. It schedules a weekly repeating alarm for
 * AlarmReceiver, and five seconds later opens MainActivity and closes itself. G has to be set
 * before this screen opens, since it is compared without a null check.
 */
package com.lanrobex.hceethiocalendar;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Date;

public class WelcomeActivity extends AppCompatActivity {


    /**
     * Holds the broadcast PendingIntent that start_alarm hands to the AlarmManager.
     */
    PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getSupportActionBar().hide();
        start_alarm();
        ImageView iv = findViewById(R.id.iv_profile);
        TextView tv = findViewById(R.id.tv_profile_name);
        // Any value other than "M", case ignored, gets the female avatar.
        if (TempRegistrationActivity.G.equalsIgnoreCase("M")) {
            iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_male_avatar));
        } else {
            iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_female_avatar));
        }
        tv.setText(TempRegistrationActivity.FN + " " + TempRegistrationActivity.LN);

        // The finally block opens MainActivity even if the sleep is interrupted.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        timerThread.start();
    }

    // Sets an alarm for the alarm receiver at the next Friday 18:00, repeating every week.
    public void start_alarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Date now_date = new Date();
        Calendar alarmStartTime = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setTime(now_date);
        alarmStartTime.setTime(now_date);
        // Setting DAY_OF_WEEK stays within the current week, so the result can lie in the past.
        // For example, on a Saturday at 10:00 with weeks starting on Sunday it lands on yesterday
        // at 18:00, which is before now, so seven days are added. On a Friday at 17:00 it stays
        // today at 18:00.
        alarmStartTime.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 18);
        alarmStartTime.set(Calendar.MINUTE, 0);
        alarmStartTime.set(Calendar.SECOND, 0);
        if (alarmStartTime.before(now)) {
            alarmStartTime.add(Calendar.DATE, 7);
        }
        Log.d("Hour = ", String.valueOf(alarmStartTime.get(Calendar.HOUR_OF_DAY)));
        Log.d("Min = ", String.valueOf(alarmStartTime.get(Calendar.MINUTE)));
        Log.d("Sec = ", String.valueOf(alarmStartTime.get(Calendar.SECOND)));
        Log.d("Week Day = ", String.valueOf(alarmStartTime.get(Calendar.DAY_OF_WEEK)));

        Intent notification_intent = new Intent(getApplicationContext(), AlarmReceiver.class);

        // Request code 0 and an identical Intent give the same PendingIntent each time, so calling
        // start_alarm again replaces the earlier alarm rather than adding a second one.
        pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, notification_intent, 0);
        // INTERVAL_DAY * 7 is one week in milliseconds.
        am.setRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);

    }

}
