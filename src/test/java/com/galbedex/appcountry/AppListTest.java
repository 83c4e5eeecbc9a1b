/*
 * Robolectric tests of the scanned-app list, run on what AppTestBase.launchAndScan sets up: six
 * launcher apps installed, five of them present in the imported table. Each test reads results
 * from the adapter's visibleApps, from bound row views or from the latest dialog. Main-thread work
 * is drained with settle, and search and filter results are waited for with await, because that
 * work runs on its own thread. The assertions pin exact UI strings, so any wording change in the
 * activity must be mirrored here.
 */
package com.galbedex.appcountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.model.AppInfo;

import a.d.d.o.g_2;
import a.d.d.o.l;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scan, rows, details, permissions, search, filter, sort, missing apps. */
public class AppListTest extends AppTestBase {

    /**
     * Reads the adapter's visibleApps, the list after search, filter and sort, so each test sees
     * exactly what the rows show.
     */
    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (AppInfo app : activity.appsAdapter.visibleApps) {
            labels.add(app.label);
        }
        return labels;
    }

    /**
     * RecyclerView binds only rows near the viewport, so the row is scrolled in and the looper
     * settled first; otherwise findViewHolderForAdapterPosition can return null for a far
     * position.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsFoundAppsByLabelAndWritesTheMissingOnes() throws Exception {
        launchAndScan();
        // The order ignores case: alpha, the label of package beta, comes before Bravo. Missing
        // One is absent because its package has no table row.
        assertEquals(List.of("alpha", "Bravo", "Charlie", "Delta", "Echo"), labels());
        // Five countries from four country cells: India, United States, Atlantis, and the cell
        // Japan + South Korea counted as two.
        assertEquals("We've Recognized: 5 Installed Apps, From 5 countries", activity.numberOfAppsText.getText().toString());
        assertEquals(View.VISIBLE, activity.sortingLayout.getVisibility());
        assertTrue(activity.searchItem.isVisible());
        // The MissingApps entry is keyed by package name. settle lets the returned Task finish,
        // because getResult throws on a task that is still pending.
        Task<g_2> missing = l.c().a("MissingApps").a("com.example.missing").b();
        settle();
        assertEquals("Missing One", missing.getResult().c("appName"));
        assertEquals("com.example.missing", missing.getResult().c("appPkg"));
    }

    @Test
    public void scanFindingNothingSaysEmptyList() throws Exception {
        // None of the test apps is installed here, so the scan finds nothing, the toast says empty
        // list and the sorting bar stays hidden.
        launch();
        activity.findFilteredAppsButton.performClick();
        settle();
        assertEquals("empty list", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.sortingLayout.getVisibility());
    }

    @Test
    public void rowShowsTheFlagOfAKnownCountryElseTheNoFlagImage() throws Exception {
        launchAndScan();
        // Row 2 is Charlie, installed as package alpha, whose table country is India. Its flag
        // carries content description IN and the no-flag image is hidden.
        View charlie = row(activity.appsRecyclerView, 2);
        assertEquals("Charlie", ((TextView) charlie.findViewById(R.id.tv_appName)).getText().toString());
        assertEquals("Developer: Alpha Devs", ((TextView) charlie.findViewById(R.id.tv_appDevp)).getText().toString());
        assertEquals("IN", charlie.findViewById(R.id.iv_appCountryFlag).getContentDescription());
        assertEquals(View.GONE, charlie.findViewById(R.id.iv_noCountryFlag).getVisibility());
        // Delta's country Atlantis has no flag, so the flag view is gone and the no-flag image
        // shows instead.
        View delta = row(activity.appsRecyclerView, 3);
        assertEquals(View.GONE, delta.findViewById(R.id.iv_appCountryFlag).getVisibility());
        assertEquals(View.VISIBLE, delta.findViewById(R.id.iv_noCountryFlag).getVisibility());
    }

    @Test
    public void detailsDialogShowsTheValuesAndItsButtonsStartTheScreens() throws Exception {
        launchAndScan();
        row(activity.appsRecyclerView, 2).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Charlie", text(details, R.id.tv_appInfo_appName));
        assertEquals("Version: 1.2", text(details, R.id.tv_appInfo_appVersionName));
        // install writes a 3 << 19 = 1,572,864 byte file, and 1,572,864 / 1024 / 1024 = 1.50 MB.
        assertEquals("APK Size: 1.50 MB", text(details, R.id.tv_appInfo_appApkSize));
        // Only the ending of each formatted time is compared; both times come from install's fixed
        // firstInstallTime and lastUpdateTime.
        assertTrue(text(details, R.id.tv_appInfo_appInstallTime).endsWith(" - 7 - 2017"));
        assertTrue(text(details, R.id.tv_appInfo_appLastUpdateTime).endsWith(" - 9 - 2020"));
        assertEquals("Full Name: Alpha Full", text(details, R.id.tv_appInfo_appFullName));
        assertEquals("Developer: Alpha Devs", text(details, R.id.tv_appInfo_appDevp));
        assertEquals("Country: India", text(details, R.id.tv_appInfo_appCountry));

        details.findViewById(R.id.bt_appInfo_appSettings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.alpha", settings.getDataString());
        // Each details button starts one intent, read in order from the started-activity queue.
        details.findViewById(R.id.bt_appInfo_backgroudDataSetting).performClick();
        assertEquals(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        details.findViewById(R.id.bt_appInfo_appPermissions).performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertEquals("Charlie : Permissions", text(permissions, R.id.tv_faqAnswers_title));
        // Only the two dangerous permissions are listed, numbered, with their names shortened to
        // the last part and underscores turned into spaces. The undefined custom permission and
        // the normal INTERNET are left out. GRANTED follows the flag that install sets for a
        // trailing +.
        assertEquals("1. CAMERA :\n-> GRANTED\n\n2. READ CONTACTS :\n-> NOT GRANTED\n\n", text(permissions, R.id.tv_faqAnswers_text));
        permissions.findViewById(R.id.bt_faqAnswers_done).performClick();
        assertFalse(permissions.isShowing());
        details.findViewById(R.id.iv_appInfo_close).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void permissionsDialogSaysSafeWithoutDangerousPermissions() throws Exception {
        launchAndScan();
        // Row 0 is alpha, the label of package beta, which requests no permissions, so the title
        // reads Safe and no list is shown.
        row(activity.appsRecyclerView, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_appInfo_appPermissions).performClick();
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertEquals("alpha : Safe", text(permissions, R.id.tv_faqAnswers_title));
        assertEquals("No Critical Permission to show", text(permissions, R.id.tv_faqAnswers_text));
    }

    @Test
    public void searchNarrowsByNameAndAnEmptyQueryRestores() throws Exception {
        launchAndScan();
        // The query matches the table name rather than the label: Bravo is package gamma, whose
        // full name Gamma Full contains gamma f when case is ignored.
        activity.searchView.setQuery("gamma f", false);
        await(() -> labels().size() < 5);
        assertEquals(List.of("Bravo"), labels());
        activity.searchView.setQuery("", false);
        await(() -> labels().size() == 5);
        assertEquals(5, labels().size());
    }

    @Test
    public void countryFilterKeepsTheChosenCountryAndRemoveFiltersRestores() throws Exception {
        launchAndScan();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        settle();
        RecyclerView countries = filter.findViewById(R.id.rv_countryFilterParent);
        // Countries are listed in alphabetical order (ATLANTIS, INDIA, JAPAN, SOUTH KOREA, UNITED
        // STATES), so row 3 is SOUTH KOREA. Only Bravo, whose cell is Japan + South Korea,
        // survives the filter.
        row(countries, 3).performClick();
        settle();
        Button done = filter.findViewById(R.id.bt_countryFilterParent_done);
        assertEquals("Filter SOUTH KOREA Apps", done.getText().toString());
        done.performClick();
        await(() -> labels().size() < 5);
        assertEquals(List.of("Bravo"), labels());
        assertFalse(filter.isShowing());

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        filter = ShadowDialog.getLatestDialog();
        settle();
        done = filter.findViewById(R.id.bt_countryFilterParent_done);
        // With a filter active, reopening the dialog turns the done button into Remove Filters,
        // and clicking it brings back all five rows.
        assertEquals("Remove Filters", done.getText().toString());
        done.performClick();
        await(() -> labels().size() == 5);
        assertEquals(5, labels().size());
    }

    @Test
    public void eachLabelSortsByItsColumn() throws Exception {
        launchAndScan();
        activity.findViewById(R.id.tv_appCountryLabel).performClick();
        // Sorted by country name: Atlantis, India, India, Japan + South Korea, United States.
        // Clicking the name label brings back the alphabetical order.
        assertEquals(List.of("Delta", "Charlie", "Echo", "Bravo", "alpha"), labels());
        activity.findViewById(R.id.tv_appNameLabel).performClick();
        assertEquals(List.of("alpha", "Bravo", "Charlie", "Delta", "Echo"), labels());
    }

    @Test
    public void footerAndMenuOpenTheSorryDialogAndFeedbackMailsTheMissingApps() throws Exception {
        launchAndScan();
        // Position 5 is one past the five app rows, the footer row that opens the sorry dialog.
        row(activity.appsRecyclerView, 5).performClick();
        Dialog sorry = ShadowDialog.getLatestDialog();
        sorry.findViewById(R.id.bt_giveFeedback).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // The feedback mail goes through a chooser whose wrapped send intent lists each missing
        // app as name - package on its own line.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Missing One - com.example.missing\n"));
        sorry.findViewById(R.id.bt_layoutSorry_okay).performClick();
        assertFalse(sorry.isShowing());

        shadowOf(activity).clickMenuItem(R.id.missing_any_app);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_giveFeedback) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
