/*
 * Lists the pie chart countries in a RecyclerView, most apps first, with a color swatch, name and
 * count on each row. selectedIndex marks the single highlighted row. CountryClickListener sets it
 * from a row tap and PieChartDialog's slice listener sets it from a pie tap; each then calls
 * notifyDataSetChanged so onBindViewHolder repaints every row.
 */
package app.piechart;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.appcountry.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PieCountryAdapter extends RecyclerView.Adapter {
    public ArrayList<CountryEntry> items;
    public Activity activity;
    /**
     * -1 means no row is highlighted; any other value is a position in items.
     */
    public int selectedIndex = -1; // To track the selected index

    public PieCountryAdapter(Activity activity, ArrayList<CountryEntry> items) {
        this.activity = activity;
        // The list is kept, not copied, and sorted in place, so PieChartDialog's entries list ends
        // up in this same order and its indices match row positions.
        this.items = items;

        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object t0, Object t1) {
                // sort by name
                CountryEntry slice = (CountryEntry) t0;
                CountryEntry slice2 = (CountryEntry) t1;
                return slice.name.compareTo(slice2.name);
            }
        });
        // Collections.sort is stable, so after this count sort, rows with equal counts keep the
        // alphabetical order from the first sort; for example A(3), B(5), C(3) ends as B, A, C.
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object t0, Object t1) {
                CountryEntry slice = (CountryEntry) t0;
                CountryEntry slice2 = (CountryEntry) t1;
                // Positive when t1 has more apps, which puts larger counts first.
                return slice2.count - slice.count;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        // This position is also handed to CountryClickListener below, and it stays valid because
        // items is reordered only in the constructor.
        CountryEntry entry = items.get(position);

        // Every view is set on each bind, including the highlight colors below, because a recycled
        // row may still show another position's values.
        viewHolder.colorView.setBackgroundColor(entry.color);
        viewHolder.countryName.setText(entry.name);
        viewHolder.countryCount.setText("" + entry.count); // Convert the count to a String

        // Set background color based on the selected index
        if (selectedIndex == position) {
            viewHolder.itemView.setBackgroundColor(Color.BLACK);
            viewHolder.countryName.setTextColor(Color.WHITE);
            viewHolder.countryCount.setTextColor(Color.WHITE);
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
            viewHolder.countryName.setTextColor(Color.BLACK);
            viewHolder.countryCount.setTextColor(Color.BLACK);
        }

        // Set OnClickListener to update selected index and select the matching pie slice
        viewHolder.itemView.setOnClickListener(new CountryClickListener(this, position, entry));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate your custom layout and return a matching ViewHolder
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_layout_pie_chart_countries, parent, false);
        return new CountryViewHolder(view);
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;
        public TextView countryName;
        public TextView countryCount;

        public CountryViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.iv_pieChartCountriesList_color);
            countryName = itemView.findViewById(R.id.tv_pieChartCountriesList_countryName);
            countryCount = itemView.findViewById(R.id.tv_pieChartCountriesList_countryCount);
        }
    }
}
