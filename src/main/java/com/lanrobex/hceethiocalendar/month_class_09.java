/*
 * Builds the page for the ninth month: it inflates the layout, sets the photo and the name at
 * index 8 of MainActivity.month_name_array, and hands the grid a Main_Grid_Adapter built from
 * MainActivity.day_num, the holiday days, MainActivity.days[8] and month number 9. It then lists
 * the holidays below the grid.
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

import androidx.fragment.app.Fragment;

public class month_class_09 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Two holidays, days 16 and 20, each named by the entry at the same index of holydays_txt;
        // the loop bound 2 must equal the length of both arrays.
        int[] holydays = {16,20};
        String[] holydays_txt = {"መውሊድ","ደርግ የወደቀበት"};
        Context c;
        c = container.getContext();
        View rootview = inflater.inflate(R.layout.layout_month_09, container, false);
        ImageView iv = rootview.findViewById(R.id.iv_month_9);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.photo_09));
        TextView tv = rootview.findViewById(R.id.tv_name_of_month_9);
        tv.setText(MainActivity.month_name_array[8]);
        GridView gd = rootview.findViewById(R.id.grid_View_09);
        gd.setAdapter(new Main_Grid_Adapter(c, MainActivity.day_num,holydays, MainActivity.days[8],9));
        TextView tv2 = rootview.findViewById(R.id.tv_holyday_09);
        String show_holydays = "";
        // Yields two lines, 16 then 20, each followed by a space, its name, a space and a newline.
        for(int i =0; i<2;i++){
            show_holydays += String.valueOf(holydays[i])+" "+holydays_txt[i]+" \n";
        }
        tv2.setText(show_holydays);
        return rootview;

    }
}
