package app.main.listeners;

import android.view.View;

import com.galbedex.appcountry.MainActivity;

import java.util.Collections;

public class SortListener implements View.OnClickListener {

    public final MainActivity activity;

    public SortListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.bounceViews(activity, view);
        Collections.sort(activity.installedApps, activity.appComparator);
        activity.appsAdapter.notifyDataSetChanged();
    }
}
