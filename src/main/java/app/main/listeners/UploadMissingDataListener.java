/*
 * Logs the outcome of a task that has no result: success at debug level, failure at error level
 * with the exception message.
 */
package app.main.listeners;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class UploadMissingDataListener implements OnCompleteListener<Void> {

    /**
     * The LoadAppsTask argument is accepted but not stored, so completion only logs and changes no
     * activity state.
     */
    public UploadMissingDataListener(MainActivity.LoadAppsTask loadAppsTask) {
        // No-op
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("mainActivity", "uploading missing app data: Success");
        } else {
            Log.e("mainActivity", "uploading missing app data: Failed : " +
                    task.getException().getMessage());
        }
    }

}
