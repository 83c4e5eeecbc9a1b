/*
 * Decides, when a version record task completes, whether the main database and the country colour
 * data must be fetched again. It reads online and re-clean versions through c and compares them
 * with versions stored in the "AppDetails" preferences. For each outdated set it downloads a CSV
 * into a temp file, and attaches listeners that either load it or fall back. A current set is
 * loaded straight away through DataImporter. The two checks are independent, so one set may
 * download while the other loads locally.
 */
package app.main.listeners;

import a.d.d.w.z;
import app.database.DataImporter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galbedex.appcountry.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DbVersionListener implements OnCompleteListener<a.d.d.o.g_2> {
    public final MainActivity activity;

    public DbVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<a.d.d.o.g_2> task) {
        if (task.isSuccessful()) {
            Log.d("mainActivity", "online database version fetch: Success");

            // The online versions are kept on the activity, where code outside this callback can
            // read them; the re-clean versions are used only within this method.
            activity.onlineDbVersion = (Long) task.getResult().c("onlineDBVersion");
            activity.onlineColorDbVersion = (Long) task.getResult().c("colorDBVersion");
            long reCleanDbVersion = (long) task.getResult().c("ReCleanDBVersion");
            long reCleanColorDbVersion = (long) task.getResult().c("ReCleanColorDBVersion");

            // A missing preference yields -1, so on a first run any online version of 0 or more
            // counts as newer and triggers a download.
            int DEFAULT_LOCAL_DB_VERSION = -1;
            long localDbVersion = activity.getSharedPreferences("AppDetails", Context.MODE_PRIVATE)
                    .getLong("localDBVersion", DEFAULT_LOCAL_DB_VERSION);

            long localColorDbVersion = activity.getSharedPreferences("AppDetails", Context.MODE_PRIVATE)
                    .getLong("localColorDBVersion", DEFAULT_LOCAL_DB_VERSION);

            Log.d("mainActivity", "Local DB version: " + localDbVersion +
                    " ---===--- " + "online DB version: " + activity.onlineDbVersion);

            Log.d("mainActivity", "Local Color DB version: " + localColorDbVersion +
                    " ---===--- " + "online Color DB version: " + activity.onlineColorDbVersion);

            // Only strictly older local data is replaced. For example, local 4 with online 5
            // downloads, while local 5 with online 5 loads the stored copy.
            if (localDbVersion < activity.onlineDbVersion) {
                // A re-clean needs the online version to equal ReCleanDBVersion exactly. Local 3,
                // online 6, re-clean 6 raises clearAppsTable and lengthens the loading text;
                // re-clean 5 leaves both alone.
                if (activity.onlineDbVersion == reCleanDbVersion) {
                    MainActivity.clearAppsTable = true;
                    TextView loadingText = activity.findViewById(R.id.tv_home_loading);
                    loadingText.append("...\n\nThis will take longer time\nPlease wait.");
                }
                Log.d("mainActivity", "loading database from server");
                // Download the database CSV into a temp file
                try {
                    // If the temp file cannot be created, the exception is printed and no download
                    // or listener is set up for this set.
                    activity.localDbFile = File.createTempFile("data", "csv");
                    z downloadTask = a.d.d.w.c_2.a().c().f("datalist_2.csv").j(activity.localDbFile);
                    // On success the listener runs LoadLocalDbTask; on failure it falls back to
                    // the stored database and reveals the scan button.
                    downloadTask.s(new DbDownloadSuccessListener(activity));
                    downloadTask.r(new DbDownloadFailListener(activity));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // The local data is current, so the stored copy is imported and the scan button is
                // shown at once.
                activity.localDatabase = new DataImporter(activity);
                MainActivity.revealScanButton(activity);
            }

            // This check mirrors the database check but adds no loading-text warning, and no
            // branch here reveals the scan button.
            if (localColorDbVersion < activity.onlineColorDbVersion) {
                if (activity.onlineColorDbVersion == reCleanColorDbVersion) {
                    MainActivity.clearColorTable = true;
                }
                Log.d("mainActivity", "loading country color data from server");
                // Download the country color CSV into a temp file
                try {
                    activity.colorDbFile = File.createTempFile("colordata", "csv");
                    z downloadTask = a.d.d.w.c_2.a().c().f("country_list.csv").j(activity.colorDbFile);
                    downloadTask.s(new ColorDownloadSuccessListener(activity));
                    downloadTask.r(new ColorDownloadFailListener(activity));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Current colour data uses the boolean DataImporter constructor, as
                // ColorDownloadFailListener does.
                activity.colorDatabase = new DataImporter(activity, true);
            }
        } else {
            // After a failed fetch this listener assigns neither database field and starts no
            // download.
            Log.e("mainActivity", "online database version fetch: Failed");
        }
    }
}
