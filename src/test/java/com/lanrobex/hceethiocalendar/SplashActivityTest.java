/*
 * Launches SplashActivity under Robolectric and follows where it sends the user. A local
 * RegistrationServer is started on a free port before each test and stopped after it.
 * openRegistration checks that a fresh install goes to TempRegistrationActivity and points that
 * activity's main_url at the local server. submit fills the form and clicks. awaitAnswer waits
 * until the app has handled the reply. The tests then check the query the server recorded, the
 * temp_user row in the static SplashActivity.db, the welcome notification, and which activity
 * starts next.
 */
package com.lanrobex.hceethiocalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stubs.RegistrationServer;

/** Starts the app from its launcher activity and registers through the registration stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private RegistrationServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back.
        server = new RegistrationServer(0);
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port, so each test gets a new server with an empty
        // registrations list.
        server.stop();
    }

    private Intent launch() {
        // setup runs onCreate, which starts the next activity and finishes, and
        // getNextStartedActivity returns the intent it started.
        return shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
    }

    private TempRegistrationActivity openRegistration() {
        Intent intent = launch();
        assertEquals(TempRegistrationActivity.class.getName(), intent.getComponent().getClassName());
        TempRegistrationActivity activity = Robolectric.buildActivity(TempRegistrationActivity.class, intent).setup().get();
        // Set after setup, so it only affects requests made later, such as the ones submit
        // triggers.
        activity.main_url = "http://127.0.0.1:" + server.port() + "/";
        return activity;
    }

    private void submit(TempRegistrationActivity activity, String fname, String lname, String phone_number) {
        ((EditText) activity.findViewById(R.id.edt_fname)).setText(fname);
        ((EditText) activity.findViewById(R.id.edt_lname)).setText(lname);
        ((EditText) activity.findViewById(R.id.edt_phone_number)).setText(phone_number);
        activity.findViewById(R.id.btn_submit).performClick();
        // Long enough for a Snackbar to replace the one before it, short of its own timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the app has handled the server's answer. */
    private void awaitAnswer() throws InterruptedException {
        // Polls for up to 15 seconds, sleeping 20 ms between rounds and idling the main looper
        // each round so that work the app queued there can run. The first log under tag "From
        // Internet" counts as the sign that the answer was handled, and the assertion below fails
        // if none appears in time.
        long deadline = System.currentTimeMillis() + 15000;
        while (ShadowLog.getLogsForTag("From Internet").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no answer handled", ShadowLog.getLogsForTag("From Internet").isEmpty());
    }

    private String snackbarText(TempRegistrationActivity activity) {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * Counts rows in the database SplashActivity opened, so it needs a launch first.
     */
    private long users() {
        return DatabaseUtils.queryNumEntries(SplashActivity.db, "temp_user");
    }

    @Test
    public void newInstallOpensRegistration() {
        openRegistration();
    }

    @Test
    public void registrationStoresUserNotifiesAndWelcomesThenNextLaunchOpensCalendar() throws Exception {
        TempRegistrationActivity activity = openRegistration();
        submit(activity, "Abebe", "Kebede", "0911223344");
        awaitAnswer();

        assertEquals(1, server.registrations.size());
        // The server keeps fields in query order, and gender M is sent although submit sets no
        // gender.
        assertEquals("{fname=Abebe, lname=Kebede, gender=M, phone_number=0911223344}", server.registrations.get(0).toString());
        try (Cursor user = SplashActivity.db.rawQuery("SELECT * FROM temp_user", null)) {
            assertTrue(user.moveToFirst());
            // Columns are read by index in the CREATE TABLE order: fname, lname, phone_number,
            // gender.
            assertEquals("Abebe Kebede 0911223344 M", user.getString(0) + " " + user.getString(1) + " " + user.getString(2) + " " + user.getString(3));
        }
        // A successful registration also leaves exactly one row in version_table.
        assertEquals(1, DatabaseUtils.queryNumEntries(SplashActivity.db, "version_table"));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification welcome = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Dear Abebe Kebede thanks for joining our family", welcome.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch finds the stored temp_user row and goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void incompleteOrOfflineSubmitSendsNothing() {
        TempRegistrationActivity activity = openRegistration();
        // An empty last name is refused by the form, with no request sent.
        submit(activity, "Abebe", "", "0911223344");
        assertEquals("Please Fill All Fields", snackbarText(activity));

        // A null active network makes the app report that it is offline instead of sending.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(activity, "Abebe", "Kebede", "0911223344");
        assertEquals("Please Connect to the Internet", snackbarText(activity));

        assertTrue(server.registrations.isEmpty());
        assertEquals(0, users());
    }

    @Test
    public void refusedRegistrationStaysOnFormAndStoresNothing() throws Exception {
        TempRegistrationActivity activity = openRegistration();
        // A single space passes the form, but the server's isBlank check answers "No", so the app
        // gets a refusal.
        submit(activity, "Abebe", " ", "0911223344");
        awaitAnswer();

        assertEquals(1, server.registrations.size());
        assertEquals(0, users());
        assertFalse(activity.isFinishing());
        // Null means no activity was started after the refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
