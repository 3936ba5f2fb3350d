/*
 * Builds the page for the eighth month: it inflates the layout, sets the photo and the name at
 * index 7 of MainActivity.month_name_array, and hands the grid a Main_Grid_Adapter built from
 * MainActivity.day_num, the holiday days, MainActivity.days[7] and month number 8. It then lists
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

public class month_class_08 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Four holidays; entry i of holydays and holydays_txt describe the same one, and the loop
        // bound 4 must equal the length of both arrays.
        int[] holydays = {14,16,23,27};
        String[] holydays_txt = {"ስቅለት","ትንሳኤ","ወዛደሮች ቀን","የአርበኞች ቀን"};
        Context c;
        c = container.getContext();
        View rootview = inflater.inflate(R.layout.layout_month_08, container, false);
        ImageView iv = rootview.findViewById(R.id.iv_month_8);
        iv.setImageDrawable(getResources().getDrawable(R.drawable.photo_08));
        TextView tv = rootview.findViewById(R.id.tv_name_of_month_8);
        tv.setText(MainActivity.month_name_array[7]);
        GridView gd = rootview.findViewById(R.id.grid_View_08);
        gd.setAdapter(new Main_Grid_Adapter(c, MainActivity.day_num,holydays, MainActivity.days[7],8));
        TextView tv2 = rootview.findViewById(R.id.tv_holyday_08);
        String show_holydays = "";
        // Produces four lines in array order, each a day number, a space and the name: first 14
        // with the first name, last 27 with the last name.
        for(int i =0; i<4;i++){
            show_holydays += String.valueOf(holydays[i])+" "+holydays_txt[i]+" \n";
        }
        tv2.setText(show_holydays);
        return rootview;

    }
}
