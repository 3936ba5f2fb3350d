/*
 * Builds the page for the fifth month: it inflates the layout, sets the photo and the name at
 * index 4 of MainActivity.month_name_array, and hands the grid a Main_Grid_Adapter built from
 * MainActivity.day_num, the holiday days, MainActivity.days[4] and month number 5. It then lists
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

public class month_class_05 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One holiday on day 11, named by the entry at the same index of holydays_txt; the loop
        // bound 1 must equal the length of both arrays.
        int[] holydays = {11};
        String[] holydays_txt = {"ጥምቀት"};
        Context c;
        c = container.getContext();
        View rootview = inflater.inflate(R.layout.layout_month_05, container, false);
        ImageView iv = rootview.findViewById(R.id.iv_month_5);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.photo_05));
        TextView tv = rootview.findViewById(R.id.tv_name_of_month_5);
        tv.setText(MainActivity.month_name_array[4]);
        GridView gd = rootview.findViewById(R.id.grid_View_05);
        gd.setAdapter(new Main_Grid_Adapter(c, MainActivity.day_num,holydays, MainActivity.days[4],5));
        TextView tv2 = rootview.findViewById(R.id.tv_holyday_05);
        String show_holydays = "";
        // Yields a single line: 11, a space, the name, then a space and a newline.
        for(int i =0; i<1;i++){
            show_holydays += String.valueOf(holydays[i])+" "+holydays_txt[i]+" \n";
        }
        tv2.setText(show_holydays);
        return rootview;

    }
}
