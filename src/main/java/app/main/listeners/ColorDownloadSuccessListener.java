/*
 * Handles a successful colour CSV download. It logs and starts MainActivity's LoadColorDbTask,
 * which is created through the activity instance because it is a non-static inner class.
 */
package app.main.listeners;

import a.d.d.w.b_2;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public class ColorDownloadSuccessListener implements OnSuccessListener<b_2.a_2> {
    public final MainActivity activity;

    public ColorDownloadSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b_2.a_2 snapshot) {
        Log.d("mainActivity", "color files download: success");
        activity.new LoadColorDbTask().execute();
    }
}
