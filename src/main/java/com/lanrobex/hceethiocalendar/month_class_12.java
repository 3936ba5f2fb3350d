/*
 * Creates the view for the twelfth month. It inflates layout_month_12, shows photo_12 and the
 * title from MainActivity.month_name_array[11], and gives Main_Grid_Adapter this month's holiday
 * days. It then builds a text list with one line per holiday.
 */
package com.lanrobex.hceethiocalendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class month_class_12 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Holiday days and their names, matched by index. Adding a day without a name makes
        // holiday_name[i] fail in the loop, so both arrays must grow together.
        int[] holiday_day_number = {13};
        String[] holiday_name = {"ኢድ አል አድሓ(አረፋ)"};


        final Context context = container.getContext();
        View rootView1 = inflater.inflate(R.layout.layout_month_12, container, false);
        ImageView imageView_12 = rootView1.findViewById(R.id.iv_month_12);
        imageView_12.setImageDrawable(getResources().getDrawable(R.drawable.photo_12));
        TextView textView_12_title = rootView1.findViewById(R.id.tv_name_of_month_12);
        textView_12_title.setText(MainActivity.month_name_array[11]);

        GridView gridView_12 = rootView1.findViewById(R.id.grid_View_12);
        // Month data is read at index 11, while the month number passed is 12, so the two differ
        // by one.
        gridView_12.setAdapter(new Main_Grid_Adapter(context, MainActivity.day_num, holiday_day_number, MainActivity.days[11], 12));

        TextView textView_holiday_12 =rootView1.findViewById(R.id.tv_holyday_12);
        String holiday_text_12="";
        for (int i = 0; i < holiday_day_number.length; i++) {
            // Appends "day name " and a newline per entry, so one holiday yields a single line
            // starting "13 ".
            holiday_text_12+=String.valueOf(holiday_day_number[i]) +" "+holiday_name[i]+" "+ '\n';

        }
        textView_holiday_12.setText(holiday_text_12);

        return rootView1;
    }
}
