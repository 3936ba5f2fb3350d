/*
 * Builds the page for the first month: it inflates the layout, sets the photo and the name at
 * index 0 of MainActivity.month_name_array, and hands the grid a Main_Grid_Adapter built from
 * MainActivity.day_num, the holiday days, MainActivity.days[0] and month number 1. It then lists
 * the holidays as text below the grid.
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

public class month_class_01 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // holydays and holydays_txt are parallel: entry i of each describes one holiday, and the
        // loop below assumes both have 2 entries.
        int[] holydays = {1,17};
        String[] holydays_txt = {"እንቁጣጣሽ(የዘመን መለወጫ)","መስቀል"};
        Context c;
        c = container.getContext();
        View rootview = inflater.inflate(R.layout.layout_month_01, container, false);
        ImageView iv = rootview.findViewById(R.id.iv_month_1);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.photo_01));
        TextView tv = rootview.findViewById(R.id.tv_name_of_month_1);
        tv.setText(MainActivity.month_name_array[0]);
        GridView gd = rootview.findViewById(R.id.grid_View_01);
        gd.setAdapter(new Main_Grid_Adapter(c, MainActivity.day_num,holydays, MainActivity.days[0],1));
        TextView tv2 = rootview.findViewById(R.id.tv_holyday_01);
        String show_holydays = "";
        // Builds one line per holiday, the day number, a space and the name, so days 1 and 17 each
        // get a line ending in a space and a newline.
        for(int i =0; i<2;i++){
            show_holydays += String.valueOf(holydays[i])+" "+holydays_txt[i]+" \n";
        }
        tv2.setText(show_holydays);
        return rootview;

    }
}
