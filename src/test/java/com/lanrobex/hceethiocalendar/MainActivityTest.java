/*
 * Drives MainActivity under Robolectric and checks its thirteen pages, with the first, eighth and
 * last pages showing their name, picture, holiday text and day grid. It also builds
 * Main_Grid_Adapter directly to check how a later month's first column wraps round the week.
 * assertMonth walks a grid's cells in order: the blank cells first, then each numbered day,
 * comparing each day's colour with the holiday or plain colour.
 */
package com.lanrobex.hceethiocalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar of 2014 E.C.: thirteen month pages and their day grids. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A null convertView makes the adapter create a fresh TextView for each cell, so no check
     * depends on recycled views.
     */
    private static String text(ListAdapter grid, int position) {
        return ((TextView) grid.getView(position, null, null)).getText().toString();
    }

    private static int color(ListAdapter grid, int position) {
        return ((TextView) grid.getView(position, null, null)).getCurrentTextColor();
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor reports, so expected and
     * actual colours compare as values.
     */
    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** Asserts the empty cells before day 1, then the days 1 to days, holidays in their colour. */
    private static void assertMonth(ListAdapter grid, int empty_cells, int days, int... holidays) {
        assertEquals(empty_cells + days, grid.getCount());
        for (int i = 0; i < empty_cells; i++) assertEquals("", text(grid, i));
        for (int day = 1; day <= days; day++) {
            // Day 1 sits just after the blank cells: with 6 blank cells, day 1 is at position 6
            // and day 30 at position 35.
            int position = empty_cells + day - 1;
            assertEquals(String.valueOf(day), text(grid, position));
            boolean holiday = false;
            // A day counts as a holiday if any listed number equals it.
            for (int h : holidays) holiday |= h == day;
            assertEquals("day " + day, color(holiday ? R.color.holiday : R.color.plain_day), color(grid, position));
        }
    }

    @Test
    public void showsThirteenMonthPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(13, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        assertEquals("መስከረም", ((TextView) activity.findViewById(R.id.tv_name_of_month_1)).getText().toString());
        ImageView picture = activity.findViewById(R.id.iv_month_1);
        assertEquals(R.drawable.photo_01, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("1 እንቁጣጣሽ(የዘመን መለወጫ) \n17 መስቀል \n", ((TextView) activity.findViewById(R.id.tv_holyday_01)).getText().toString());
        // The first month starts in column 6, has 30 days and colours days 1 and 17, the two days
        // its holiday text names.
        assertMonth(((GridView) activity.findViewById(R.id.grid_View_01)).getAdapter(), 6, 30, 1, 17);

        // With smooth scrolling off, idling the main looper lets the pager create and lay out page
        // 8's fragment before its grid is looked up.
        pager.setCurrentItem(7, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The eighth month starts at (6 + 7 × 30) % 7 = 216 % 7 = 6, so it again has 6 blank
        // cells.
        assertMonth(((GridView) activity.findViewById(R.id.grid_View_08)).getAdapter(), 6, 30, 14, 16, 23, 27);

        pager.setCurrentItem(12, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ጳጉሜ", ((TextView) activity.findViewById(R.id.tv_name_of_month_13)).getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_holyday_13)).getText().toString());
        // The last month starts at (6 + 12 × 30) % 7 = 366 % 7 = 2 and has 5 days and no holidays.
        assertMonth(((GridView) activity.findViewById(R.id.grid_View_13)).getAdapter(), 2, 5);
    }

    /**
     * (6 + 1 × 30) % 7 = 36 % 7 = 1, so one blank cell comes first, then days 1 to 30, with only
     * day 8 coloured.
     */
    @Test
    public void monthStartsAfterThirtyDayMonthsWrappingTheWeek() {
        // መስከረም starts in column 6; ጥቅምት starts 30 days later, which wraps to column 1.
        assertMonth(new Main_Grid_Adapter(RuntimeEnvironment.getApplication(), 6, new int[]{8}, 30, 2), 1, 30, 8);
    }
}
