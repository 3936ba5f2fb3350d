/*
 * Collects a first name, last name, phone number and gender from a form and registers them with a
 * web service through a Volley GET request. A submit first checks that the three text fields are
 * non-empty and that a network is connected, and shows a snackbar otherwise. get_server_info
 * stores the name and gender in the static FN, LN and G, which WelcomeActivity later reads, then
 * sends the request. Only a body of "Yes" (case ignored) leads to fill_db_with_data, which writes
 * rows to the database from SplashActivity, posts a welcome notification and moves on to
 * WelcomeActivity; a request error is shown as a toast.
 */
package com.lanrobex.hceethiocalendar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

public class TempRegistrationActivity extends AppCompatActivity {

    /**
     * Base address; get_server_info appends "get_data.php" and the query string directly, so it
     * has to keep its trailing slash.
     */
    String main_url = "https://calendar-service.example/get_person_data/";
    /**
     * Read from SplashActivity.db once, when this activity object is built, so that database must
     * already be open by then; a later change to the static field is not seen here.
     */
    SQLiteDatabase db = SplashActivity.db;
    /**
     * FN, LN and G hold the last submitted first name, last name and gender ("M" or "F"); they are
     * static so WelcomeActivity can read them without any extras in its Intent.
     */
    static String FN;
    static String LN;
    static String G;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_registration);
        getSupportActionBar().hide();
        // Lifts StrictMode's checks on this thread, so disk or network calls made on the main
        // thread are not reported as policy violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        RadioButton rad_male = findViewById(R.id.radio_male);
        RadioButton rad_female = findViewById(R.id.radio_female);
        Button btn_submit = findViewById(R.id.btn_submit);
        EditText edt_fname = findViewById(R.id.edt_fname);
        EditText edt_lname = findViewById(R.id.edt_lname);
        EditText edt_phone_number = findViewById(R.id.edt_phone_number);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String fname = edt_fname.getText().toString();
                    String lname = edt_lname.getText().toString();
                    String phone_number = edt_phone_number.getText().toString();
                    // Gender starts as "M" and only a checked female button changes it, which
                    // matches the male button being checked at the end of onCreate.
                    String gender = "M";
                    if (rad_female.isChecked()) gender = "F";
                    // Comparing with "" only catches empty fields, so a field holding just spaces,
                    // such as " ", still passes.
                    if (!fname.equalsIgnoreCase("") && !lname.equalsIgnoreCase("") && !phone_number.equalsIgnoreCase("")) {
                        if(isNetworkAvailable()){
                            get_server_info(fname, lname, gender, phone_number);
                        }else{
                            Snackbar.make(findViewById(android.R.id.content), "Please Connect to the Internet", Snackbar.LENGTH_LONG)
                                    .setAction("Close", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setActionTextColor(getResources().getColor(R.color.main_theme))
                                    .show();
                        }
                    } else {
                        Snackbar.make(findViewById(android.R.id.content), "Please Fill All Fields", Snackbar.LENGTH_LONG)
                                .setAction("Close", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setActionTextColor(getResources().getColor(R.color.main_theme))
                                .show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the form or starting the request ends
                    // here and shows the same message as empty fields.
                    Snackbar.make(findViewById(android.R.id.content), "Please Fill All Fields", Snackbar.LENGTH_LONG)
                            .setAction("Close", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setActionTextColor(getResources().getColor(R.color.main_theme))
                            .show();
                }
            }
        });
        // Checked after the listener is set, so the form opens with a gender already chosen.
        rad_male.setChecked(true);
    }

    // Registers the user on the server; the local record is stored only when the server answers "Yes".
    public void get_server_info(final String fname, final String lname, final String gender, final String phone_number) {
        // Set before the request goes out, so these hold the submitted values even when the server
        // refuses or the request fails.
        FN = fname;
        LN = lname;
        G = gender;
        // Each value goes through Uri.encode so spaces or ampersands cannot split the query; for
        // example "a b&c" becomes "a%20b%26c".
        String url = main_url+"get_data.php?fname=" + Uri.encode(fname) + "&lname=" + Uri.encode(lname) + "&gender=" + Uri.encode(gender)+"&phone_number="+Uri.encode(phone_number);
        // A new Volley queue is created on every submit, with one request per queue; it is stopped
        // once that request has answered, so its threads don't outlive it.
        RequestQueue requestQueue = Volley.newRequestQueue(TempRegistrationActivity.this);
        final StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {
                            Log.d("From Internet", response);
                                // Any other body is only logged: no row is written and the form
                                // stays open with no message.
                                if (response.equalsIgnoreCase("Yes")) {
                                    fill_db_with_data(fname, lname, phone_number, gender);
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        Log.d("JSON ERROR", error.toString());
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Each attempt waits up to 10000 ms; the retry count and backoff multiplier are Volley's
        // defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Writes the version row and then the user row, posts the welcome notification, then opens
     * WelcomeActivity. If either insert throws, the error is only logged and the user stays on
     * this screen.
     */
    private void fill_db_with_data(String fname, String lname, String phone_number, String gender) {
        try {
            // There is no transaction, so if the user insert below throws, the version row written
            // here stays in the table.
            db.execSQL("INSERT INTO version_table VALUES('1','1.0');");
            // Values are bound as first name, last name, phone number, gender, and with no column
            // list this order has to match the columns of temp_user.
            db.execSQL("INSERT INTO temp_user VALUES(?,?,?,?);", new Object[]{fname, lname, phone_number, gender});
            send_notification(fname, lname);
            startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
            // Finishing removes the form from the back stack, so Back from WelcomeActivity does
            // not return to it.
            finish();
        } catch (Exception e) {
            Log.d("DB ERROR", e.toString());
        }
    }

    /**
     * Posts a notification that opens MainActivity when tapped and is dismissed on tap. On Android
     * O and later the channel "08" is created before notifying, because there a notification sent
     * to a channel that does not exist is not shown; creating it again with the same id on a later
     * call does not throw.
     */
    public void send_notification(String fname, String lname) {
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        // Request code 5 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 5, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "08")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Welcome to Sample Media Network")
                .setTicker("Sample Calendar")
                .setContentText("Dear " + fname + " " + lname + " thanks for joining our family")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Must match the channel id given to the builder above.
        String channelId = "08";
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Default channel", importance);
            manager.createNotificationChannel(channel);
        }
        // The id is always 0, so a later welcome notification replaces an earlier one that is
        // still showing.
        manager.notify(0, notification.build());
    }

    /**
     * True only when there is an active network that reports itself connected; it does not check
     * that the service can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
