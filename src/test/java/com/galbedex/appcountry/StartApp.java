package com.galbedex.appcountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.rhexgomez.typer.common.TyperProvider;

/**
 * The start: launches MainActivity from the manifest on the stand-in data under stubs/data, lets
 * it settle and prints what the home screen shows. Run alone with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launchesToTheScanButton() throws Exception {
        // Cleared so the default stubs/data folder is used even if an earlier test in this JVM set
        // the property.
        System.clearProperty("appcountry.data");
        // Android creates the manifest's providers before the app starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(TyperProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 500 rounds of 20 ms, about 10 s. The loop ends once the scan button shows and
        // colorDatabase is set, since the counts below need both.
        for (int i = 0; i < 500 && (activity.scanButtonLayout.getVisibility() != View.VISIBLE
                || activity.colorDatabase == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + activity.getTitle() + " ==");
        System.out.println("loading text: " + ((TextView) activity.findViewById(R.id.tv_home_loading)).getText()
                + (activity.loadingLayout.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
        System.out.println("poster: " + (activity.homePoster.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("button: " + activity.findFilteredAppsButton.getText()
                + (activity.scanButtonLayout.getVisibility() == View.VISIBLE ? " (shown)" : " (hidden)"));
        long apps = DatabaseUtils.queryNumEntries(activity.localDatabase.appsHelper.getReadableDatabase(), "AppsData");
        long colours = DatabaseUtils.queryNumEntries(activity.colorDatabase.colorHelper.getReadableDatabase(), "ColorTable");
        System.out.println("imported: " + apps + " apps, " + colours + " country colours");
        assertEquals(View.VISIBLE, activity.scanButtonLayout.getVisibility());
        // Both tables being non-empty shows both files were imported.
        assertTrue(apps > 0 && colours > 0);
    }
}
