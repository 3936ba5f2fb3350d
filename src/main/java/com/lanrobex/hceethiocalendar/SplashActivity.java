package com.lanrobex.hceethiocalendar;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts the app: opens the database that TempRegistrationActivity takes, then hands on to
 * MainActivity when a user is already registered, else to the registration screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Static so other screens and the tests reach it as SplashActivity.db. It stays null until
     * this onCreate has run.
     */
    static SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = openOrCreateDatabase("hce_ethio_calendar.db", MODE_PRIVATE, null);
        // IF NOT EXISTS keeps the rows already stored, since this runs on every launch.
        db.execSQL("CREATE TABLE IF NOT EXISTS version_table(version_id TEXT, version_name TEXT);");
        // The column order is the order in which TempRegistrationActivity binds its insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS temp_user(fname TEXT, lname TEXT, phone_number TEXT, gender TEXT);");
        // Any row at all counts as registered. Its contents are not checked.
        boolean registered = DatabaseUtils.queryNumEntries(db, "temp_user") > 0;
        startActivity(new Intent(getApplicationContext(), registered ? MainActivity.class : TempRegistrationActivity.class));
        // Finishing means Back from the next screen does not return here.
        finish();
    }
}
