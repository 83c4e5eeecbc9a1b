package app.main.listeners;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;

public class UploadMissingDataListener implements a.d.b.b.k.d_2<Void> {

    public UploadMissingDataListener(MainActivity.LoadAppsTask loadAppsTask) {
        // No-op
    }

    @Override
    public void b(a.d.b.b.k.i_2<Void> task) {
        if (task.p()) {
            Log.d("mainActivity", "uploading missing app data: Success");
        } else {
            Log.e("mainActivity", "uploading missing app data: Failed : " +
                    task.k().getMessage());
        }
    }

}
