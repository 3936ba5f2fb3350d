/*
 * Builds WelcomeActivity under Robolectric with a name and gender already placed in
 * TempRegistrationActivity's static fields. It checks the greeting, the avatar, the later start of
 * MainActivity and the repeating alarm the activity schedules. It then fires that alarm and checks
 * that AlarmReceiver posts a reminder opening MainActivity.
 */
package com.lanrobex.hceethiocalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

/** The welcome screen after registration and the weekly reminder it sets. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity activity;

    @Before
    public void welcome() {
        // As TempRegistrationActivity.get_server_info leaves them for a registered user.
        TempRegistrationActivity.FN = "Almaz";
        TempRegistrationActivity.LN = "Bekele";
        // Gender "F" is what selects ic_female_avatar in the check below.
        TempRegistrationActivity.G = "F";
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private ScheduledAlarm alarm() {
        // Reads the alarm Robolectric's shadow alarm manager holds next, or null if none was set.
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void showsNameAndAvatarThenOpensCalendar() throws Exception {
        assertEquals("Almaz Bekele", ((TextView) activity.findViewById(R.id.tv_profile_name)).getText().toString());
        ImageView profile = activity.findViewById(R.id.iv_profile);
        assertEquals(R.drawable.ic_female_avatar, shadowOf(profile.getBackground()).getCreatedFromResId());

        // Waits in real time, checking every 100 ms for up to 15 seconds, for the activity to
        // start its next screen. If nothing starts, next stays null and the assertion below
        // throws.
        long deadline = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void setsWeeklyAlarmAtNextFriday18() {
        ScheduledAlarm alarm = alarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(Calendar.FRIDAY, at.get(Calendar.DAY_OF_WEEK));
        // Compares seconds since midnight, so only 18:00:00 exactly passes: 18:00:05 gives 64805,
        // not 64800.
        assertEquals(18 * 3600, at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND));
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // Later than now but at most a week ahead means the next Friday at 18:00, not one already
        // past.
        assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY * 7);
        // The alarm repeats every seven days, as the reminder's title says.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void firedAlarmPostsReminderThatOpensCalendar() throws Exception {
        // Sending the alarm's PendingIntent broadcasts to AlarmReceiver, and idling the main
        // looper delivers it so onReceive runs.
        alarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, the reminder from onReceive.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
