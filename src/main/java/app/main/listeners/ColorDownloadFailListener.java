/*
 * Handles a failed colour CSV download. It logs the failure, then builds colorDatabase with
 * DataImporter's boolean constructor, the same call DbVersionListener makes when the colour data
 * is already current.
 */
package app.main.listeners;

import app.database.DataImporter;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class ColorDownloadFailListener implements OnFailureListener {
    public final MainActivity activity;

    public ColorDownloadFailListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("mainActivity", "color files download: failed");
        // fall back to the colours already stored on the device
        activity.colorDatabase = new DataImporter(activity, true);
    }
}
