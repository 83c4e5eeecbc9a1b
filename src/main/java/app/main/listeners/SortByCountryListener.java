/*
 * On click, bounces the clicked view, sorts activity.installedApps in place by country, and
 * notifies the apps adapter so the list redraws.
 */
package app.main.listeners;

import app.main.core.model.AppInfo;

import android.view.View;

import com.galbedex.appcountry.MainActivity;

import java.util.Collections;
import java.util.Comparator;

public class SortByCountryListener implements View.OnClickListener {
    public final MainActivity activity;

    public SortByCountryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.bounceViews(activity, view);

        Collections.sort(activity.installedApps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo first, AppInfo second) {
                // Both countries are upper-cased before compareTo, so "france" and "France"
                // compare equal. Because Collections.sort is stable, such apps keep their earlier
                // relative order.
                return (first.country.toUpperCase().compareTo(second.country.toUpperCase()));
            }
        });
        activity.appsAdapter.notifyDataSetChanged();
    }
}
