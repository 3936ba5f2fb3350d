/*
 * Creates the view for the thirteenth month. It inflates its layout, sets photo_13 and the title
 * from MainActivity.month_name_array[12], and gives Main_Grid_Adapter the day data and holiday
 * list. This month has no holidays, so the grid gets an empty holiday array and the holiday text
 * stays empty.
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

public class month_class_13 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both arrays are empty. The grid gets zero holiday days, and the loop below never runs.
        int[] holiday_day_number = {};
        String[] holiday_name = {};


        final Context context = container.getContext();
        View rootView1 = inflater.inflate(R.layout.layout_month_13, container, false);
        ImageView imageView_13 = rootView1.findViewById(R.id.iv_month_13);
        imageView_13.setImageDrawable(getResources().getDrawable(R.drawable.photo_13));

        TextView textView_13_title= rootView1.findViewById(R.id.tv_name_of_month_13);
        textView_13_title.setText(MainActivity.month_name_array[12]);

        GridView gridView_13 = rootView1.findViewById(R.id.grid_View_13);
        // Uses zero-based index 12 for the month's days, alongside the one-based month number 13.
        gridView_13.setAdapter(new Main_Grid_Adapter(context, MainActivity.day_num, holiday_day_number, MainActivity.days[12],13));

        TextView textView_holiday_13 =rootView1.findViewById(R.id.tv_holyday_13);
        String holiday_text_13="";
        for (int i = 0; i < holiday_day_number.length; i++) {
            holiday_text_13+=String.valueOf(holiday_day_number[i]) +" "+holiday_name[i]+" "+ '\n';

        }
        // With no holidays, the string is still its empty initial value, so the holiday text view
        // is set blank.
        textView_holiday_13.setText(holiday_text_13);

        return rootView1;
    }
}
