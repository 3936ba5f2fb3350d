/*
 * Builds the page for the seventh month: it inflates the layout, sets the photo and the name at
 * index 6 of MainActivity.month_name_array, and hands the grid a Main_Grid_Adapter built from
 * MainActivity.day_num, an empty holiday array, MainActivity.days[6] and month number 7.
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

public class month_class_07 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No holidays this month, so there is no name array or loop, and the text below the grid
        // is set to an empty string.
        int[] holydays = {};
        Context c;
        // container must not be null here, because its Context is what the grid adapter receives.
        c = container.getContext();
        View rootview = inflater.inflate(R.layout.layout_month_07, container, false);
        ImageView iv = rootview.findViewById(R.id.iv_month_7);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.photo_07));
        TextView tv = rootview.findViewById(R.id.tv_name_of_month_7);
        tv.setText(MainActivity.month_name_array[6]);
        GridView gd = rootview.findViewById(R.id.grid_View_07);
        gd.setAdapter(new Main_Grid_Adapter(c, MainActivity.day_num, holydays,MainActivity.days[6],7));
        TextView tv2 = rootview.findViewById(R.id.tv_holyday_07);
        String show_holydays = "";
        tv2.setText(show_holydays);

        return rootview;

    }
}
