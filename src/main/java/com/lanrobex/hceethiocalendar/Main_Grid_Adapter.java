package com.lanrobex.hceethiocalendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Fills a month's seven-column grid: empty cells up to the month's first weekday, then the days,
 * with holidays in their own colour.
 */
public class Main_Grid_Adapter extends BaseAdapter {

    Context context;
    int[] holydays;
    int days;
    // Every month before this one has 30 days, so it starts that many weekdays after the year.
    int first_column;

    public Main_Grid_Adapter(Context context, int day_num, int[] holydays, int days, int month) {
        this.context = context;
        this.holydays = holydays;
        this.days = days;
        // Month is 1-based. For day_num 6: month 2 gives (6 + 30) % 7 = 1, and month 13 gives (6 +
        // 360) % 7 = 2.
        first_column = (day_num + (month - 1) * 30) % 7;
    }

    @Override
    public int getCount() {
        // Leading empty cells plus the days. Nothing pads out the last week.
        return first_column + days;
    }

    // Returns the day number of the cell, or 0 for an empty cell before the first day.
    @Override
    public Object getItem(int position) {
        // Positions before first_column come out negative or zero here and are clamped to 0, the
        // empty cell.
        return Math.max(position - first_column + 1, 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, so text and colour are set on every call.
        // Otherwise a cell would keep a previous day's values.
        TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 8, 0, 8);
        int day = (Integer) getItem(position);
        tv.setText(day == 0 ? "" : String.valueOf(day));
        int color = R.color.plain_day;
        // Empty cells carry day 0, so a 0 in holydays would colour them too.
        for (int holyday : holydays) {
            if (holyday == day) color = R.color.holiday;
        }
        tv.setTextColor(context.getResources().getColor(color));
        return tv;
    }
}
