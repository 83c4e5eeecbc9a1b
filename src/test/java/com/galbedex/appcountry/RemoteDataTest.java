/*
 * Robolectric tests of start-up against the data folder AppTestBase writes. They cover importing
 * the app and colour tables, skipping or failing that import, the re-clean rule, the update and
 * notification dialogs, and offline start. Several tests launch more than once in the same test,
 * so each launch sees the tables and preferences left by the previous one, plus any files
 * rewritten in between.
 */
package com.galbedex.appcountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import a.d.d.o.d0.k0;
import a.d.d.o.d0.n0;
import a.d.d.o.f_2;
import a.d.d.o.l;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Start, update check, offline, notification; and the import rules. */
public class RemoteDataTest extends AppTestBase {

    /**
     * Dumps AppsData as id=name; pairs ordered by AppID, so comparisons of the whole table do not
     * depend on insert order.
     */
    private String appsData() {
        StringBuilder rows = new StringBuilder();
        Cursor cursor = activity.localDatabase.appsHelper.getReadableDatabase()
                .rawQuery("select AppID, AppName from AppsData order by AppID", null);
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(';');
        }
        cursor.close();
        return rows.toString();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("AppDetails", 0);
    }

    @Test
    public void startImportsBothFilesAndShowsScanButton() {
        launch();
        assertEquals(View.VISIBLE, activity.scanButtonLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.homePoster.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertTrue(appsData().startsWith("com.example.alpha=Alpha Full;com.example.beta=Beta Full;"));
        Cursor colors = activity.colorDatabase.colorHelper.getReadableDatabase()
                .rawQuery("select color_code from ColorTable where country_name = 'INDIA'", null);
        assertTrue(colors.moveToNext());
        assertEquals("#FF9933", colors.getString(0));
        colors.close();
        assertEquals(1L, prefs().getLong("localDBVersion", -1));
        assertEquals(1L, prefs().getLong("localColorDBVersion", -1));
    }

    @Test
    public void currentLocalVersionSkipsTheDownload() {
        new File(data, "datalist_2.csv").delete();
        new File(data, "country_list.csv").delete();
        // Local versions equal the remote ones, so no import runs; the CSVs are deleted to prove
        // it, and AppsData stays empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppDetails", 0).edit().putLong("localDBVersion", 1).putLong("localColorDBVersion", 1).commit();
        launch();
        assertEquals(View.VISIBLE, activity.scanButtonLayout.getVisibility());
        assertNotNull(activity.colorDatabase.colorHelper);
        assertEquals("", appsData());
    }

    @Test
    public void failedDownloadsFallBackToTheStoredTables() {
        new File(data, "datalist_2.csv").delete();
        new File(data, "country_list.csv").delete();
        // With the CSVs gone and no stored versions, the import fails, yet start still shows the
        // scan button over empty tables.
        launch();
        assertEquals(View.VISIBLE, activity.scanButtonLayout.getVisibility());
        assertNotNull(activity.colorDatabase.colorHelper);
        assertEquals("", appsData());
    }

    @Test
    public void reCleanVersionClearsTheTableFirstAndKeepsRowsOtherwise() throws Exception {
        launch();
        write("datalist_2.csv", "com.example.alpha,Alpha New,A,India\ncom.example.zeta,Zeta,Z,Chile\ncom.example.zeta,Zeta Two,Z,Peru\n");
        write("ApplicationDetails/DatabaseVersion.json",
                "{onlineDBVersion: 2, colorDBVersion: 1, ReCleanDBVersion: 3, ReCleanColorDBVersion: 0}");
        // ReCleanDBVersion is 3: the update to version 2 keeps the stored rows, and only the
        // update to version 3 below clears the table first.
        launch();
        // a plain update keeps the stored rows, and a duplicate AppID keeps its first row
        assertTrue(appsData().contains("com.example.alpha=Alpha Full;com.example.beta=Beta Full;"));
        assertTrue(appsData().endsWith("com.example.zeta=Zeta;"));
        write("ApplicationDetails/DatabaseVersion.json",
                "{onlineDBVersion: 3, colorDBVersion: 1, ReCleanDBVersion: 3, ReCleanColorDBVersion: 0}");
        launch();
        // After the clear only the new CSV is left: alpha takes Alpha New, beta is gone, and zeta
        // keeps its first row.
        assertEquals("com.example.alpha=Alpha New;com.example.zeta=Zeta;", appsData());
        assertEquals(3L, prefs().getLong("localDBVersion", -1));
    }

    @Test
    public void newerVersionShowsUpdateDialogAndUpdateOpensTheStore() throws Exception {
        // Remote code 23 with mustUpdateVersion 24 gives an optional update: cancellable, with the
        // neutral button visible.
        write("ApplicationDetails/AppVersion.json", "{appVersionCode: 23, mustUpdateVersion: 24}");
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The positive button is the Update button; it opens the store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galbedex.appcountry", store.getDataString());

        // Once mustUpdateVersion is no higher than 23, the update is forced: not cancellable and
        // without the neutral button.
        write("ApplicationDetails/AppVersion.json", "{appVersionCode: 23, mustUpdateVersion: 23}");
        launch();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void failedReadSaysTheClientIsOfflineAndATapLeaves() {
        // Pointing the property at a folder that does not exist makes every read fail, which start
        // reports as no connection.
        System.setProperty("appcountry.data", new File(data, "absent").getPath());
        launch();
        TextView loading = activity.findViewById(R.id.tv_home_loading);
        assertTrue(loading.getText().toString().startsWith("Please Check Your Internet Connection"));
        assertEquals(View.GONE, activity.scanButtonLayout.getVisibility());
        loading.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationShowsForThisVersionOnlyWithoutOkayDuringMaintenance() throws Exception {
        // With notificationValue true and target 22 the notice shows its title, text and OK
        // button.
        notification(true, false, 22);
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("News", shadowOf(dialog).getTitle().toString());
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        // During maintenance the dialog shows even with target -1, but without OK, so it cannot be
        // dismissed.
        notification(true, true, -1);
        launch();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());

        notification(true, false, 21);
        launch();
        // assertSame means no new dialog was built: target 21 is not this version.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // Without notificationValue no notice is shown.
        write("Notification/PrimaryNotification.json", "{isMaintenance: false, targetAppVersionCode: 22}");
        launch();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aChangeToTheNotificationReShowsIt() throws Exception {
        launch();
        // The count of dialogs shown so far before the change is recorded as the baseline.
        int shown = ShadowDialog.getShownDialogs().size();
        l store = l.c();
        f_2 ref = store.a("Notification").a("PrimaryNotification");
        Map<String, Object> fields = new HashMap<>();
        fields.put("notificationValue", true);
        fields.put("isMaintenance", false);
        fields.put("targetAppVersionCode", 22L);
        fields.put("notificationTitle", "Changed");
        fields.put("notificationText", "Again");
        // A field change committed to the notification document after start must bring up a
        // further dialog with the new title, not leave the one from start.
        store.commit(Collections.singletonList(new a.d.d.o.f0.r.m(ref.a_6,
                store.f.a(fields, new k0(n0.Set).a()), a.d.d.o.f0.r.k.c)));
        settle();
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);
        assertEquals("Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
