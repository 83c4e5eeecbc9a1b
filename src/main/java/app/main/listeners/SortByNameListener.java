/*
 * On click, bounces the view, sorts activity.installedApps in place with the activity's
 * appComparator, and notifies the adapter so the list redraws in the new order.
 */
package app.main.listeners;

import android.view.View;

import com.galbedex.appcountry.MainActivity;

import java.util.Collections;

public class SortByNameListener implements View.OnClickListener {

    public final MainActivity activity;

    public SortByNameListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.bounceViews(activity, view);
        Collections.sort(activity.installedApps, activity.appComparator);
        activity.appsAdapter.notifyDataSetChanged();
    }
}
