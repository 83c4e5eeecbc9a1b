/*
 * Lists country names as single-choice checkbox rows and keeps a shared Done button's label in
 * step with the choice. selectedPosition holds the one checked row, or -1 for none.
 * FilterToggleClickListener flips it and refreshes the whole list, which rebinds every row and
 * relabels the button.
 */
package apps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.appcountry.R;

import java.util.ArrayList;
import java.util.Collections;

public class CountryFilterAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<String> countries;
    public Button doneButton;
    /**
     * -1 means no country is chosen; otherwise it is an index into countries.
     */
    public int selectedPosition = -1;


    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView countryNameView;


        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.rb_countryFilter);
            countryNameView = itemView.findViewById(R.id.tv_countryFilter_countryName);
        }
    }


    public CountryFilterAdapter(Activity activity, ArrayList<String> countries, Button doneButton) {

        this.activity = activity;
        this.countries = countries;
        this.doneButton = doneButton;

        // Sorts the caller's list in place, so both row positions and the caller's own list follow
        // alphabetical order.
        Collections.sort(this.countries);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_filter_by_country, parent, false);
        return new CountryViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        CountryViewHolder cvh = (CountryViewHolder) holder;
        String country = countries.get(position);

        cvh.countryNameView.setText(country);
        // Cleared first because a recycled row may still be checked from another position.
        cvh.checkBox.setChecked(false);

        cvh.itemView.setOnClickListener(new FilterToggleClickListener(this, position));
        if (position == selectedPosition) cvh.checkBox.setChecked(true);

        // Relabeled on every bind from the current selection, for example "Filter Spain Apps" when
        // Spain is checked.
        if (selectedPosition == -1) doneButton.setText("Remove Filters");
        else doneButton.setText("Filter " + countries.get(selectedPosition) + " Apps");
    }


    @Override
    public int getItemCount() {
        return this.countries.size();
    }
}
