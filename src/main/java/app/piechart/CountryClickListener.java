package app.piechart;

import android.view.View;

import com.galbedex.appcountry.MainActivity;

/**
 * Highlights a legend row and selects the matching pie slice.
 */
public class CountryClickListener implements View.OnClickListener {
    public final int position;
    public final CountryEntry entry;
    public final PieCountryAdapter adapter;

    public CountryClickListener(PieCountryAdapter adapter, int position, CountryEntry entry) {
        this.adapter = adapter;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        a.h.a.a.c.a_2 sliceListener = ((MainActivity) adapter.activity).pieChartDialog.config.s;
        // A new slice object is built from count, color and name instead of reusing the slice that
        // was drawn.
        a.h.a.a.d.c_2 slice = new a.h.a.a.d.c_2(entry.count, entry.color, entry.name);
        sliceListener.a(slice, true);
        // Update the selected index after the slice listener, so a row sharing this color cannot
        // take the highlight, and notify data set change
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
