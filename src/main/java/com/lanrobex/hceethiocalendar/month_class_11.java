/*
 * Builds the view for the eleventh month: inflates its layout, sets its picture, takes the title
 * from MainActivity.month_name_array at zero-based index 10, fills the grid through
 * Main_Grid_Adapter and lists the holidays as text. One set of holiday data feeds both the grid
 * and the text list.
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

public class month_class_11 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Parallel arrays: holiday_name[i] is the holiday on day holiday_day_number[i]. They must
        // stay the same length, because the loop below indexes holiday_name with the day array's
        // count.
        int[] holiday_day_number = {13};
        String[] holiday_name = {"ኢድ አል አድሓ(አረፋ)"};


        final Context context = container.getContext();
        View rootView1 = inflater.inflate(R.layout.layout_month_11, container, false);
        ImageView imageView_11 = rootView1.findViewById(R.id.iv_month_11);
        imageView_11.setImageDrawable(getResources().getDrawable(R.drawable.photo_11));

        TextView textView_11_title = rootView1.findViewById(R.id.tv_name_of_month_11);
        textView_11_title.setText(MainActivity.month_name_array[10]);

        GridView gridView_11 = rootView1.findViewById(R.id.grid_View_11);
        // Passes the shared day data, this month's holiday days, the days entry at index 10, and
        // the month number 11.
        gridView_11.setAdapter(new Main_Grid_Adapter(context, MainActivity.day_num, holiday_day_number, MainActivity.days[10], 11));

        TextView textView_holiday_11 = rootView1.findViewById(R.id.tv_holyday_11);
        String holiday_text_11 = "";
        for (int i = 0; i < holiday_day_number.length; i++) {
            // Each holiday becomes one line: the day, a space, the name, a space and a newline.
            // Day 13 gives "13 ", then the name.
            holiday_text_11 += String.valueOf(holiday_day_number[i]) + " " + holiday_name[i] + " " + '\n';

        }
        textView_holiday_11.setText(holiday_text_11);


        return rootView1;
    }
}
