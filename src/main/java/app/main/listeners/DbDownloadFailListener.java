/*
 * Handles a failed main database CSV download. It logs, builds localDatabase with DataImporter's
 * one-argument constructor, then calls revealScanButton, matching the branch DbVersionListener
 * takes when the local data is current.
 */
package app.main.listeners;

import app.database.DataImporter;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class DbDownloadFailListener implements OnFailureListener {
    public final MainActivity activity;

    public DbDownloadFailListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("mainActivity", "files download: failed");
        // fall back to the database already stored on the device
        activity.localDatabase = new DataImporter(activity);
        MainActivity.revealScanButton(activity);
    }
}
