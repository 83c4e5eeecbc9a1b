/*
 * On click, applies the country chosen in a CountryFilterAdapter to the apps adapter's
 * countryFilter, then closes the dialog.
 */
package app.main.listeners;

import android.app.Dialog;
import android.view.View;

import apps.adapter.CountryFilterAdapter;

import com.galbedex.appcountry.MainActivity;

public class FilterSelectListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final CountryFilterAdapter adapter;

    public FilterSelectListener(MainActivity activity, CountryFilterAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String countrySelected;
        // A selectedPosition of -1 maps to null, which sends "" to the filter. For example,
        // position 2 filters by countries.get(2), and position -1 filters by "".
        countrySelected = adapter.selectedPosition == -1 ?
                null : adapter.countries.get(adapter.selectedPosition);
        if (countrySelected != null) {
            activity.appsAdapter.countryFilter.filter(countrySelected);
        } else {
            activity.appsAdapter.countryFilter.filter("");
        }

        // The dialog is dismissed after either branch has filtered.
        dialog.dismiss();
    }
}
