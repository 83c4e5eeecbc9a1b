/*
 * Robolectric tests of the pie chart dialog opened from the home screen after a full scan. The
 * legend adapter's items, selectedIndex and the bound rows are checked against the five scanned
 * countries. tap turns a slice colour into touch events on the chart view, so slice selection
 * reaches the legend. The dialog's delayed cancelability is checked with looper time.
 */
package com.galbedex.appcountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.piechart.CountryEntry;
import app.piechart.PieChartDialog;
import app.piechart.PieCountryAdapter;

import com.razerdp.widget.animatedpieview.AnimatedPieView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The pie chart dialog. */
public class PieChartTest extends AppTestBase {

    private PieChartDialog openChart() throws Exception {
        launchAndScan();
        activity.findViewById(R.id.iv_home_pieChart).performClick();
        settle();
        // The dialog is reached through the activity's pieChartDialog field, which is set when the
        // icon is clicked.
        return activity.pieChartDialog;
    }

    private static PieCountryAdapter legend(PieChartDialog chart) {
        return (PieCountryAdapter) chart.recyclerView.getAdapter();
    }

    private static void tap(AnimatedPieView view, int color) {
        // Every slice whose info.c() equals the colour is tapped. If no colour matches, nothing is
        // dispatched.
        for (a.h.a.a.f.g_2 slice : view.c.e) {
            if (slice.info.c() == color) {
                double angle = Math.toRadians(slice.midAngle());
                // The touch point lies along the slice's middle angle, a quarter of the smaller
                // side from the centre. For a 400 by 300 view that is 75 px out.
                float radius = Math.min(view.getWidth(), view.getHeight()) / 4f;
                float x = view.getWidth() / 2f + radius * (float) Math.cos(angle);
                float y = view.getHeight() / 2f + radius * (float) Math.sin(angle);
                long now = SystemClock.uptimeMillis();
                // A down and an up at the same point and time form one tap.
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void dialogListsCountriesByCountWithTheStoredColours() throws Exception {
        PieChartDialog chart = openChart();
        assertTrue(chart.dialog.isShowing());
        List<String> rows = new ArrayList<>();
        for (CountryEntry entry : legend(chart).items) {
            rows.add(entry.name + "=" + entry.count);
        }
        // Rows sorted by count, then by name: INDIA with 2, then the four single countries
        // alphabetically, with names in upper case.
        assertEquals(List.of("INDIA=2", "ATLANTIS=1", "JAPAN=1", "SOUTH KOREA=1", "UNITED STATES=1"), rows);
        // Colours come from country_list.csv: row 0 INDIA is #FF9933 and row 4 UNITED STATES is
        // #3C3B6E.
        assertEquals(Color.parseColor("#FF9933"), legend(chart).items.get(0).color);
        assertEquals(Color.parseColor("#3C3B6E"), legend(chart).items.get(4).color);
        // One slice per country.
        assertEquals(5, chart.pieView.c.e.size());
    }

    @Test
    public void legendTapHighlightsItsRow() throws Exception {
        PieChartDialog chart = openChart();
        chart.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(2, legend(chart).selectedIndex);
        TextView name = chart.recyclerView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_pieChartCountriesList_countryName);
        // The selected row's name is drawn in white.
        assertEquals(Color.WHITE, name.getCurrentTextColor());
    }

    @Test
    public void sliceSelectionHighlightsTheRowOfItsColourAndDeselectionClearsIt() throws Exception {
        PieChartDialog chart = openChart();
        // Tapping the United States slice highlights row 4, its colour's row. Tapping it again
        // deselects it and resets the index to -1.
        tap(chart.pieView, Color.parseColor("#3C3B6E"));
        assertEquals(4, legend(chart).selectedIndex);
        tap(chart.pieView, Color.parseColor("#3C3B6E"));
        assertEquals(-1, legend(chart).selectedIndex);
    }

    @Test
    public void dialogTurnsCancellableOnlyAfterThreeSeconds() throws Exception {
        PieChartDialog chart = openChart();
        assertFalse(shadowOf(chart.dialog).isCancelable());
        // At 2900 ms the dialog still cannot be cancelled; the extra 100 ms reaches the 3000 ms
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(shadowOf(chart.dialog).isCancelable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(chart.dialog).isCancelable());
    }
}
