/*
 * Shows the year as thirteen swipeable month pages in a ViewPager, built from one fragment class
 * per month, with the first month as the opening page. The static fields hold month names, day
 * counts and the weekday column of the year's first day, shared by index with whatever code reads
 * them.
 */
package com.lanrobex.hceethiocalendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the year 2014 E.C. as thirteen month pages, month_class_01 to month_class_13.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index i holds the name of month i + 1, in the same order as the pages getItem returns.
     */
    static String[] month_name_array = {"መስከረም", "ጥቅምት", "ኅዳር", "ታኅሣሥ", "ጥር", "የካቲት", "መጋቢት",
            "ሚያዝያ", "ግንቦት", "ሰኔ", "ሐምሌ", "ነሐሴ", "ጳጉሜ"};
    // The weekday column of መስከረም 1, 2014 (a Saturday), with Sunday as column 0.
    static int day_num = 6;
    /**
     * Day counts by the same index: twelve months of 30 days, then a thirteenth month of 5 days.
     */
    static int[] days = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager view_pager = findViewById(R.id.view_pager);
        // With this behaviour only the visible page's fragment reaches RESUMED, while neighbouring
        // pages stop at STARTED.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 11 map to month_class_01 to month_class_12, and any other
                // position, including 12, gives month_class_13, so getItem never returns null.
                switch (position) {
                    case 0: return new month_class_01();
                    case 1: return new month_class_02();
                    case 2: return new month_class_03();
                    case 3: return new month_class_04();
                    case 4: return new month_class_05();
                    case 5: return new month_class_06();
                    case 6: return new month_class_07();
                    case 7: return new month_class_08();
                    case 8: return new month_class_09();
                    case 9: return new month_class_10();
                    case 10: return new month_class_11();
                    case 11: return new month_class_12();
                    default: return new month_class_13();
                }
            }

            @Override
            public int getCount() {
                // Must agree with the switch above and with the 13 entries of each static array.
                return 13;
            }
        });
    }
}
