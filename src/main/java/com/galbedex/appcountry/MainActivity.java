/*
 * Scans the device's launcher apps and looks each package up in a local apps table to show its
 * country, developer and dangerous permissions in a sortable, searchable list. At start-up remote
 * documents are read for an app version, a notification and a database version; the
 * database-version listener loads localDatabase through LoadLocalDbTask, which then calls
 * revealScanButton. Tapping the scan button runs LoadAppsTask, which fills installedApps,
 * countries and countryCodes off the main thread, queues writes for every app the table lacks, and
 * builds the adapter and pie chart in onPostExecute. The search, filter and missing-app menu items
 * stay hidden until a scan finds at least one app, because their handlers use appsAdapter and
 * countries.
 */
package com.galbedex.appcountry;

import a.d.b.b.f.a.mm;
import a.d.d.o.a0;
import a.d.d.o.d0.k0;
import a.d.d.o.d0.m0;
import a.d.d.o.d0.n0;
import a.d.d.o.d0.s;
import a.d.d.o.i0.m;
import a.d.d.o.l;
import a.d.d.o.w;
import app.main.listeners.AppVersionListener;
import app.main.listeners.DbVersionListener;
import app.main.listeners.DelayedDialogClickListener;
import app.main.listeners.DismissDialogListener;
import app.main.listeners.FilterSelectListener;
import app.main.listeners.HideInstructionAnimatorListener;
import app.main.listeners.NoOpDialogListener;
import app.main.listeners.NotificationListener;
import app.main.listeners.SortByNameListener;
import app.main.listeners.SortByCountryListener;
import app.main.listeners.SpyImageSizer;
import app.main.listeners.TadaAnimatorListener;
import app.main.core.UpdateClickListener;
import app.main.listeners.UploadMissingDataListener;
import apps.adapter.AppsAdapter;
import apps.adapter.CountryFilterAdapter;
import app.database.DataImporter;
import app.database.DatabaseHelper;
import app.info.AboutAppFragment;
import app.info.FaqFragment;
import app.main.core.model.AppInfo;
import app.piechart.PieChartDialog;
import app.style.font.typeface.BodoniModa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galbedex.appcountry.Structures.MissingApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Fields are public, and several are static, so that the listener classes handed this activity can
 * read and change its views and its scan results.
 */
public class MainActivity extends AppCompatActivity {


    public CardView homePoster;
    public Button findFilteredAppsButton;
    public static AppBarLayout appBar;
    public FrameLayout scanButtonLayout;
    public FrameLayout sortingLayout;
    public RelativeLayout loadingLayout;
    public FirebaseAnalytics analytics;

    public static boolean clearColorTable;

    public String spokenText;
    public TextView numberOfAppsText, clickInstructionText;
    public TextView appCountryLabel, appNameLabel;
    public ImageView pieChart;
    public RecyclerView appsRecyclerView;
    /**
     * Holds only the most recent scan task, because each scan-button click replaces it; onDestroy
     * cancels that one.
     */
    public LoadAppsTask loadAppsTask;


    public AppsAdapter appsAdapter;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;

    public AdView adView;
    public InterstitialAd interstitialAd;
    public PieChartDialog pieChartDialog;


    /**
     * Maps a lowercased country display name to its two-letter ISO code. It is rebuilt on every
     * scan and is static, so code outside this activity can read it.
     */
    public static HashMap<String, String> countryCodes;
    /**
     * Only onlineColorDbVersion starts at -1; onlineDbVersion starts at 0. Each is stored in the
     * preferences by the matching load task once its database has been imported.
     */
    public long onlineDbVersion, onlineColorDbVersion = -1L;
    public File localDbFile, colorDbFile;
    public DataImporter localDatabase, colorDatabase;
    public SearchView searchView;
    public MenuItem searchItem, filterItem, missingAppItem;

    /**
     * installedApps, missingApps and countries are rebuilt on each scan and stay valid until the
     * next scan replaces them.
     */
    public ArrayList<AppInfo> installedApps;
    public ArrayList<MissingApp> missingApps;
    public Set<String> countries;
    public Comparator<AppInfo> appComparator;

    public static boolean clearAppsTable;


    public MainActivity() {
        // Compares labels after uppercasing them, so letter case does not split the order. For
        // example, "apple" and "Zoom" compare as "APPLE" and "ZOOM" and apple comes first, whereas
        // a plain compareTo would put "Zoom" first because uppercase letters sort before
        // lowercase. A null label would throw.
        this.appComparator = new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo first, AppInfo second) {
                return first.label.toUpperCase().compareTo(second.label.toUpperCase());
            }
        };
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analytics = FirebaseAnalytics.getInstance(this);


        // The handle is opened and closed straight away; only the side effect of opening the
        // helper's database is wanted here.
        DatabaseHelper helper = new DatabaseHelper(this);
        helper.getReadableDatabase();
        helper.close();



        appBar = findViewById(R.id.appbar_home);
        loadingLayout = findViewById(R.id.rl_loading);
        homePoster = findViewById(R.id.fl_home_poster);
        findFilteredAppsButton = findViewById(R.id.bt_findFilteredApps);
        scanButtonLayout = findViewById(R.id.fl_scanAppButton);
        sortingLayout = findViewById(R.id.fl_sortingLayout);
        numberOfAppsText = findViewById(R.id.tv_home_numberOfAppsFound);
        clickInstructionText = findViewById(R.id.tv_home_clickAppInstruction);
        appsRecyclerView = findViewById(R.id.rv_appsList);
        toolbar = findViewById(R.id.toolbar);

        // install the toolbar as the support action bar
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.collapsingToolbar);

        toolbarLayout.setCollapsedTitleTypeface(BodoniModa.Companion.getBodoniModaOSBlack());
        toolbarLayout.setExpandedTitleTypeface(BodoniModa.Companion.getBodoniModaOSBlack());
        toolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);


        // The result is handed to AppVersionListener on the main thread, and that listener can
        // call onVersionChecked to show the update dialog.
        Task<a.d.d.o.g_2> appVersionTask = l.c().a("ApplicationDetails").a("AppVersion").b();
        AppVersionListener appVersionListener = new AppVersionListener(this);
        appVersionTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, appVersionListener);


        // The notification is read once here, and the registration below also reacts to later
        // changes of the same document.
        fetchNotification();


        // listen for changes of the primary notification document
        a.d.d.o.f_2 notificationRef = l.c().a("Notification").a("PrimaryNotification");
        NotificationListener notificationListener = new NotificationListener(this);
        Executor executor = m.a_6;
        mm.y(executor, "Provided executor must not be null.");
        mm.y(notificationListener, "Provided EventListener must not be null.");
        a.d.d.o.d0.j_2.a_2 listenOptions = new a.d.d.o.d0.j_2.a_2();
        listenOptions.a = false;
        listenOptions.b = false;
        listenOptions.c = false;
        notificationRef.a(executor, listenOptions, null, notificationListener);


        adView = findViewById(R.id.adView_home);
        SpyImageSizer adListener = new SpyImageSizer(this);
        adView.setAdListener(adListener);



        // The interstitial is requested now so that it is already loaded when the user backs out
        // of the home screen.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        // The scan button and poster stay hidden until revealScanButton runs, so a scan cannot
        // start before localDatabase exists.
        scanButtonLayout.setVisibility(View.GONE);
        homePoster.setVisibility(View.INVISIBLE);

        // DbVersionListener handles the database version. It loads localDatabase, directly or
        // through LoadLocalDbTask, and then shows the scan button; until then the button is gone
        // and the poster is invisible.
        Task<a.d.d.o.g_2> dbTask = l.c().a("ApplicationDetails").a("DatabaseVersion").b();
        DbVersionListener dbVersionListener = new DbVersionListener(this);
        dbTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, dbVersionListener);




        // Starts as an empty list so that code reading it before the first scan sees no apps
        // instead of null.
        installedApps = new ArrayList<>();

        findFilteredAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the button and the poster animate off over 2500 ms while the scan runs.
                YoYo.with(Techniques.TakingOff).duration(2500).playOn(view);
                YoYo.with(Techniques.TakingOff).duration(2500).playOn(homePoster);

                // An AsyncTask can run only once, so every click builds a new task. Overlapping
                // clicks each start their own scan over the same shared lists.
                loadAppsTask =  new LoadAppsTask();
                loadAppsTask.execute();

            }
        });

    }

    @Override
    public void onDestroy() {
        // localDatabase is null if the local database never finished loading, so the guard skips
        // closing it.
        if (localDatabase != null)
            localDatabase.appsHelper.close();

        // cancel(true) may interrupt a scan that is still running; onPostExecute is then not
        // delivered, so the destroyed activity's views are not touched.
        if (loadAppsTask != null)
            loadAppsTask.cancel(true);

        super.onDestroy();
    }

    public final void fetchNotification() {
        // Reads the notification document once and, on success, may show a dialog whose title and
        // text come from that document. On failure the error is only logged.
        Task<a.d.d.o.g_2> notificationTask = l.c().a("Notification").a("PrimaryNotification").b();
        notificationTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<a.d.d.o.g_2>() {
            @Override
            public void onComplete(Task<a.d.d.o.g_2> task) {
                if(task.isSuccessful()){
                    a.d.d.o.g_2 snapshot = task.getResult();
                    // Boolean.TRUE.equals yields false for a missing or non-true value, so the
                    // dialog shows only when the field is exactly true.
                    boolean notificationVisibility = Boolean.TRUE.equals(snapshot.c("notificationValue"));
                    boolean isMaintenance = (boolean) snapshot.c("isMaintenance");
                    long targetVersion = (long) snapshot.c("targetAppVersionCode");
                    // A target of -1 means every version and is mapped to 22, the one version this
                    // code accepts. For example, -1 becomes 22 and the dialog is shown, while 23
                    // fails the check below and nothing appears.
                    if(targetVersion == -1)
                        targetVersion = 22;


                    if(notificationVisibility && targetVersion==22){
                        String notificationText, notificationTitle;
                        notificationText = (String)snapshot.c("notificationText");
                        notificationTitle = (String)snapshot.c("notificationTitle");

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle(notificationTitle);
                        builder.setMessage(notificationText);


                        // during maintenance the dialog cannot be dismissed
                        if(!isMaintenance)
                            builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                // The handler is empty on purpose: pressing the button only
                                // dismisses the dialog, which AlertDialog does itself after any
                                // button click.
                                @Override
                                public void onClick(DialogInterface dialog, int id) {


                                }
                            });

                        // The callback can arrive after the activity has gone. Any exception from
                        // showing the dialog is caught and printed so the callback cannot crash
                        // the app.
                        try {
                            builder.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }



                }else
                    Log.e("mainActivity", "AppInfoData : data fetch : Failed " + task.getException().getMessage());

            }
        });

    }

    /**
     * currentVersionCode is not used; only cancellable decides whether the dialog can be
     * cancelled.
     */
    public static void onVersionChecked(MainActivity activity, long currentVersionCode, boolean cancellable) {
        activity.showUpdateDialog(cancellable);
    }


    /**
     * Static entry point so a listener holding only the activity can trigger a fresh read of the
     * notification.
     */
    public static void refreshNotification(MainActivity activity) {
        activity.fetchNotification();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its request code, runs the scan again through the button's click
        // handler, and that includes its animations.
        findFilteredAppsButton.callOnClick();


        if (requestCode == 411 && resultCode == RESULT_OK) {
            // Only the first and highest-ranked recognition result is kept.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            spokenText = results.get(0);
            Log.d("mainActivity", "listen text: " + spokenText);

        }


    }

    @Override
    public void onBackPressed() {
        // show the interstitial ad when leaving from the home screen
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // The ad is offered only when no fragment is on the back stack, meaning the back press
            // leaves the home screen; with a fragment open, back just pops it.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        }


        // super always runs, so the activity finishes even while the ad is showing.
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        searchItem = menu.findItem(R.id.action_search);
        filterItem = menu.findItem(R.id.action_filter);
        missingAppItem = menu.findItem(R.id.missing_any_app);

        // These items stay hidden until onPostExecute has built appsAdapter and countries from a
        // non-empty scan, because the handlers below dereference both.
        searchItem.setVisible(false);
        filterItem.setVisible(false);
        missingAppItem.setVisible(false);



        searchView = (SearchView) searchItem.getActionView();

        SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke re-filters the list. appsAdapter is never null here, because the
                // search item becomes visible only after the adapter is created.
                appsAdapter.getFilter().filter(query);

                return true;
            }
        };

        searchView.setOnQueryTextListener(queryListener);


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Dialog filterDialog;
        Button doneButton;
        ImageView closeImage;
        FragmentManager fragmentManager;
        FragmentTransaction t;
        Intent i;
        RecyclerView recyclerView;

        switch (item.getItemId()) {
            case R.id.rate_us:
                // Opens the app's own store listing through whatever app handles the URI.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galbedex.appcountry"));
                startActivity(i);

                return true;
            case R.id.faqs:
                fragmentManager = getSupportFragmentManager();
                t = fragmentManager.beginTransaction();
                // Each fragment is added on top of layout_home and put on the back stack, so back
                // removes it; that is also why onBackPressed checks the stack count.
                t.add(R.id.layout_home, new FaqFragment(), null);
                t.addToBackStack("FAQs");
                t.commit();
                return true;

            case R.id.missing_any_app:

                // Uses appsAdapter, which exists because this item is shown only after a
                // successful scan.
                appsAdapter.showSorryDialog();

                return true;


            case R.id.action_filter:


                filterDialog = new Dialog(MainActivity.this);
                filterDialog.setContentView(R.layout.custom_dialog_filter_by_country_parent);
                filterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                closeImage = filterDialog.findViewById(R.id.iv_countryFilterParent_close);
                recyclerView = filterDialog.findViewById(R.id.rv_countryFilterParent);
                doneButton = filterDialog.findViewById(R.id.bt_countryFilterParent_done);

                // Takes a copy of the distinct country names from the last scan; their order
                // follows the HashSet and so is unspecified.
                ArrayList<String> countriesList = new ArrayList<>(countries);

                CountryFilterAdapter countryFilterAdapter =
                        new CountryFilterAdapter(MainActivity.this, countriesList, doneButton);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(countryFilterAdapter);
                countryFilterAdapter.notifyDataSetChanged();


                // The close icon and the done button both get the dialog, so each can dismiss it;
                // the done button also reads the selection from countryFilterAdapter.
                closeImage.setOnClickListener(new DismissDialogListener(this, filterDialog));
                doneButton.setOnClickListener(new FilterSelectListener(this, countryFilterAdapter, filterDialog));

                filterDialog.show();

                return true;

            case R.id.aboutapp:
                fragmentManager = getSupportFragmentManager();
                t = fragmentManager.beginTransaction();
                t.add(R.id.layout_home, new AboutAppFragment(), null);
                t.addToBackStack("aboutApp");
                t.commit();
                return true;
            case R.id.share:


                try {
                    Bundle b = new Bundle();
                    // Logs the share tap as a select_content event before building the share
                    // intent; an exception from either step is caught and printed.
                    b.putString("item_id", "shareId: " + item.getItemId());
                    b.putString("item_name", "share app");
                    b.putString("content_type", "optionsMenuItem");
                    analytics.logEvent("select_content", b);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = "Application Detective";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            new StringBuilder().append("*The country behind an app can be the intension behind that app*\n\n")
                                    .append("It's your choice to provide *dominance to a country on your device*. \nDownload AppCountry to know that apps of which country dominates on your device.\n")
                                    .append("https://play.google.com/store/apps/details?id=").append("com.galbedex.appcountry").append("\n\n")
                                    .toString());
                    startActivity(Intent.createChooser(shareIntent, "Share to"));



                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
        }


        // Unhandled items are also reported as consumed, so they never reach the default handling.
        return true;
    }


    public final void showUpdateDialog(boolean cancellable) {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Update Available");
        b.setMessage("A newer version of app is available, please update to get latest features and bug fixes");
        // When not cancellable, the dialog ignores back presses and outside taps and offers only
        // Update, so it cannot be closed without pressing it.
        b.setCancelable(cancellable);

        b.setPositiveButton("Update", new UpdateClickListener(this));

        if (cancellable) {
            // The Cancel button exists only in the cancellable case, which is the only case where
            // closing the dialog is allowed.
            b.setNeutralButton("Cancel", new NoOpDialogListener(this));
        }

        b.show();

    }

    /**
     * Plays the same 200 ms BounceInUp on the given view and on the app list together.
     */
    public static void bounceViews(MainActivity activity, View v) {
        YoYo.with(Techniques.BounceInUp)
                .duration(200)
                .playOn(v);

        YoYo.with(Techniques.BounceInUp)
                .duration(200)
                .playOn(activity.appsRecyclerView);
    }


    /**
     * Runs one scan. onPreExecute resets the shared lists and blocks the UI with a progress
     * dialog, doInBackground builds the data, and onPostExecute binds it to the views and
     * dismisses the dialog.
     */
    public class LoadAppsTask extends AsyncTask<String, String, String> {

        public Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // New list objects are made on every run, so an adapter bound to the previous scan
            // keeps its old list until onPostExecute replaces the adapter.
            installedApps = new ArrayList<>();
            missingApps = new ArrayList<>();
            context = MainActivity.this;

            // Made non-cancelable so the user cannot act on half-built lists; onPostExecute
            // dismisses it on both the empty and non-empty paths.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setTitle("Loading...");
            progressDialog.setMessage("please wait while loading apps list...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public String doInBackground(String... strings) {


            // Asks for activities that handle MAIN with the LAUNCHER category, one entry per
            // launcher activity. A package with several launcher activities is therefore looked up
            // and added once per activity.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);

            // Filled only from apps found in the local table, so countries of unknown apps are not
            // counted.
            countries = new HashSet<>();

            l store = l.c();
            a.d.d.o.b_2 missingAppsCollection = store.a("MissingApps");
            store.b();
            String id;
            String docId;
            String docName;
            String docDevp;
            String docCountry;
            Cursor cursor;
            // Collects the write entries for every unknown app, so they are all committed in a
            // single batch after the loop.
            ArrayList bulkWrites = new ArrayList<>();


            for (ResolveInfo searchApp : apps) {
                id = searchApp.activityInfo.packageName;
                // Needs localDatabase to be loaded; LoadLocalDbTask sets it before it calls
                // revealScanButton, and the scan button is only reachable after that.
                cursor = localDatabase
                        .appsHelper.getReadableDatabase()
                        .query("AppsData",
                                null, "AppID = ?", new String[]{id},
                                null, null, null);


                AppInfo app = null;

                // Only the first matching row is used. The cursor is closed on both branches
                // before the next package is queried.
                if (cursor.moveToNext()) {
                    docId = cursor.getString(cursor.getColumnIndexOrThrow("AppID"));
                    docName = cursor.getString(cursor.getColumnIndexOrThrow("AppName"));
                    docDevp = cursor.getString(cursor.getColumnIndexOrThrow("AppDevp"));
                    docCountry = cursor.getString(cursor.getColumnIndexOrThrow("AppCountry"));

                    cursor.close();

                    Log.d("mySQLiteDB", "found individual " + docName);

                    app = new AppInfo(docId, docName, docDevp, docCountry);
                } else {
                    Log.e("mySQLiteDB", " not found individual " + id);
                    cursor.close();
                }



                // Apps found in the table become AppInfo entries with icon, label and permissions;
                // apps not found are recorded as missing and queued for upload.
                if (app != null) {
                    Log.d("mainActivity", "searching for " + id + " , found " + app.appName);
                    app.icon = searchApp.loadIcon(manager);
                    // The device's label replaces the name used for display and sorting, and name
                    // and label receive the same string.
                    app.name = app.label = (String) searchApp.loadLabel(manager);
                    app.packageName = id;


                    app.permissions = new ArrayList<>();
                    try {
                        int currentPermissionProtection;
                        String currentPermissionName;

                        PackageInfo packageInfo;

                        Log.d("androidApp", "id: " + app.packageName);

                        // If the package cannot be resolved, the exception is caught below and the
                        // app is still added, with an empty permissions list and no install times
                        // or version.
                        packageInfo = manager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                        app.firstInstallTime = packageInfo.firstInstallTime;
                        app.lastUpdateTime = packageInfo.lastUpdateTime;

                        app.versionName = packageInfo.versionName;

                        // A package that requests no permissions has a null array, not an empty
                        // one, so it is logged and skipped.
                        if (packageInfo.requestedPermissions == null)
                            Log.e("androidApp", " no permission for " + app.label);

                        else {
                            // keep only dangerous permissions together with their grant state
                            for (int j = 0; j < packageInfo.requestedPermissions.length; j++) {
                                try {
                                    currentPermissionProtection = manager.getPermissionInfo(packageInfo.requestedPermissions[j], 0).protectionLevel;
                                } catch (PackageManager.NameNotFoundException e) {
                                    // a permission that no installed package defines is skipped
                                    continue;
                                }
                                currentPermissionName = "NOT GRANTED";


                                // Only a protection level exactly equal to PROTECTION_DANGEROUS
                                // qualifies; a level that carries extra flag bits does not, and
                                // those permissions are left out.
                                if (currentPermissionProtection == PermissionInfo.PROTECTION_DANGEROUS) {

                                    // requestedPermissionsFlags runs parallel to
                                    // requestedPermissions, so index j gives the grant bit for the
                                    // same permission.
                                    if ((packageInfo.requestedPermissionsFlags[j]
                                            & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)
                                        currentPermissionName = "GRANTED";


                                    // Stored as "name : state". For example, a granted camera
                                    // permission becomes "android.permission.CAMERA : GRANTED".
                                    app.permissions.add(packageInfo.requestedPermissions[j] + " : " + currentPermissionName);

                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Log.d("androidApp", "name not found of app and pkg");

                    }

                    // The list is filled in device query order here and sorted only after the
                    // loop.
                    installedApps.add(app);


                    // The country string is uppercased before splitting so that the set does not
                    // hold case variants. For example, "in + us" becomes "IN + US", splits into
                    // "IN " and " US", and adds "IN" and "US".
                    docCountry = app.country.toUpperCase();
                    // split by +, if it contains a + then add every part else the entire doc country

                    if (docCountry.contains("+")) {
                        String[] subCountries = docCountry.split("\\+");
                        for (String countryNames : subCountries)
                            countries.add(countryNames.trim());
                    } else
                        countries.add(docCountry.trim());


                } else {


                    // Only the label and package name are recorded for an app the table does not
                    // know.
                    MissingApp missingApp = new MissingApp();
                    Log.e("mainActivity", "searching for " + id + " , not found");

                    // The document is keyed by package name, so writing the same app again targets
                    // the same document.
                    a.d.d.o.f_2 ref = missingAppsCollection.a(id);

                    missingApp.setAppName("" + searchApp.loadLabel(manager));
                    missingApp.setAppPkg(id);




                    // build the write of the missing app into the MissingApps collection
                    w options = w.c;

                    // docData receives the parsed fields of missingApp, an optional mask and a
                    // list of transforms, all taken from the accumulator that parsing fills.
                    m0 docData;
                    mm.y(ref, "Provided DocumentReference must not be null.");
                    // The document reference must come from the same store object the batch is
                    // later committed to; otherwise an IllegalArgumentException is thrown.
                    if(ref.b != store) {
                        throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                    }
                    mm.y(missingApp, "Provided data must not be null.");
                    mm.y(options, "Provided options must not be null.");
                    // The flag in options picks the branch: a set flag parses with a MergeSet
                    // accumulator, and a clear flag parses with a Set accumulator and no mask.
                    if(options.a_6) {
                        a0 dataReader = store.f;
                        a.d.d.o.f0.r.c_2 fieldMask = options.b;
                        k0 accumulator = new k0(n0.MergeSet);
                        a.d.d.o.f0.m parsedData = dataReader.a(missingApp, accumulator.a());
                        // With an explicit mask, each mask path must match a parsed field path or
                        // a transform path through its C check. The first path that matches
                        // neither throws IllegalArgumentException naming that field.
                        if(fieldMask != null) {
                            for (a.d.d.o.f0.j_2 maskPath : fieldMask.a_6) {
                                boolean found = false;

                                for (a.d.d.o.f0.j_2 dataPath : accumulator.b) {
                                    if(maskPath.C(dataPath)) {
                                        found = true;
                                        break;
                                    }
                                }

                                if(!found) {
                                    for (a.d.d.o.f0.r.d_2 transform : accumulator.c) {
                                        if(maskPath.C(transform.a)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }

                                if(!found) {
                                    StringBuilder message = new StringBuilder();
                                    message.append("Field \'");
                                    message.append(maskPath.p());
                                    message.append("\' is specified in your field mask but not in your input data.");
                                    throw new IllegalArgumentException(message.toString());
                                }
                            }

                            // Only transforms whose path is matched by some mask path are kept, so
                            // transforms outside the mask are dropped from the write.
                            ArrayList maskedTransforms = new ArrayList();

                            for (a.d.d.o.f0.r.d_2 transform : accumulator.c) {
                                a.d.d.o.f0.j_2 transformPath = transform.a;
                                boolean covered = false;

                                for (a.d.d.o.f0.j_2 maskPath : fieldMask.a_6) {
                                    if(maskPath.C(transformPath)) {
                                        covered = true;
                                        break;
                                    }
                                }

                                if(covered) {
                                    maskedTransforms.add(transform);
                                }
                            }

                            docData = new m0(parsedData, fieldMask, Collections.unmodifiableList(maskedTransforms));
                        } else {
                            // Without an explicit mask, the mask is built from every field path
                            // the accumulator collected, so exactly the parsed fields are written.
                            a.d.d.o.f0.r.c_2 dataMask = new a.d.d.o.f0.r.c_2(accumulator.b);
                            docData = new m0(parsedData, dataMask, Collections.unmodifiableList(accumulator.c));
                        }
                    } else {
                        // In this branch no mask is attached, and only the accumulator's
                        // transforms are passed along.
                        a0 dataReader = store.f;
                        k0 accumulator = new k0(n0.Set);
                        a.d.d.o.f0.m parsedData = dataReader.a(missingApp, accumulator.a());
                        docData = new m0(parsedData, null, Collections.unmodifiableList(accumulator.c));
                    }

                    // Each missing app adds one entry, built with the mask when docData has one
                    // and without it otherwise, plus a second entry if docData carries transforms.
                    a.d.d.o.f0.g_2 key = ref.a_6;
                    a.d.d.o.f0.r.k precondition = a.d.d.o.f0.r.k.c;
                    ArrayList mutations = new ArrayList();
                    a.d.d.o.f0.r.c_2 mask = docData.b;
                    if(mask != null) {
                        mutations.add(new a.d.d.o.f0.r.j_2(key, docData.a, mask, precondition));
                    } else {
                        mutations.add(new a.d.d.o.f0.r.m(key, docData.a, precondition));
                    }

                    // Empty transform lists add no entry, so most apps contribute a single write.
                    if(!docData.c.isEmpty()) {
                        mutations.add(new a.d.d.o.f0.r.n(key, docData.c));
                    }


                    // missingApps and bulkWrites grow together, one app at a time, so every
                    // recorded missing app also has its writes queued.
                    bulkWrites.addAll(mutations);
                    missingApps.add(missingApp);


                }
            }
            for (MissingApp missing : missingApps) {
                Log.e("mainActivity", "msa: " + missing.appName);
            }


            // commit all missing app writes at once
            Task commitTask;

            // A non-empty batch is handed to the client's queue as a runnable, and
            // completionSource finishes the resulting task.
            if(bulkWrites.size() > 0) {
                s client = store.h;
                client.b();
                TaskCompletionSource completionSource = new TaskCompletionSource<>();
                a.d.d.o.i0.d_2 queue = client.c;
                a.d.d.o.d0.m writeRunnable = new a.d.d.o.d0.m(client, bulkWrites, completionSource);
                queue.a(new a.d.d.o.i0.b_2(writeRunnable));
                commitTask = completionSource.getTask();
            } else {
                // With nothing to write, a task is still made, so the listener below is attached
                // on both paths.
                commitTask = mm.n0(null);
            }

            // The listener runs on the main thread when the upload finishes, whether it succeeded
            // or failed; here `this` is the scan task, not the activity.
            UploadMissingDataListener missingDataListener = new UploadMissingDataListener(this);
            commitTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, missingDataListener);


            // Sorted here, on the background thread, so the adapter receives an already ordered
            // list.
            Collections.sort(installedApps, appComparator);

            countryCodes = new HashMap<>();
            for (String countryCode : Locale.getISOCountries()) {
                Locale loc = new Locale("", countryCode);
                // Display names depend on the default locale. In English, the code "FR" gives
                // "France", which is stored as "france" mapped to "FR". Splitting on "+" keeps
                // only the text before the first plus sign.
                countryCodes.put(loc.getDisplayCountry().toLowerCase().split("\\+")[0].trim(), countryCode.toUpperCase().trim());
            }


            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);


            // A new adapter is made for each scan; the search and missing-app handlers use
            // whichever adapter is current.
            appsAdapter = new AppsAdapter(MainActivity.this, installedApps);
            appsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            appsRecyclerView.setAdapter(appsAdapter);
            appsAdapter.notifyDataSetChanged();


            // Built from the same list the adapter shows, so the chart and the list agree until
            // the next scan.
            pieChartDialog = new PieChartDialog(MainActivity.this, installedApps);

            // Counts are wrapped in bold tags for Html.fromHtml. For example, 42 apps with 5
            // distinct countries reads "We've Recognized: 42 Installed Apps, From 5 countries"
            // with both numbers in bold.
            String countsText =
                    new StringBuilder("We've Recognized: <b>")
                            .append(installedApps.size()).append("</b> Installed Apps, From <b>")
                            .append(countries.size()).append("</b> countries")
                            .toString();

            numberOfAppsText.setText(Html.fromHtml(countsText));
            clickInstructionText.setText(Html.fromHtml("<b>click</b> an app to view its info"));

            numberOfAppsText.setVisibility(View.VISIBLE);
            clickInstructionText.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Landing).duration(1000).playOn(appsRecyclerView);
            // The instruction pulses and then, after the animation ends,
            // HideInstructionAnimatorListener takes over.
            YoYo.with(Techniques.Pulse).duration(1000).repeat(2).withListener(new HideInstructionAnimatorListener(this)).playOn(clickInstructionText);


            // With no recognised apps, only a toast appears and the menu items stay hidden, so the
            // handlers that need an adapter stay unreachable.
            if (installedApps.isEmpty()) {
                Toast.makeText(context, "empty list", Toast.LENGTH_SHORT).show();
            } else {


                // The scan button and poster are removed and the sorting controls and menu items
                // shown; only from this point can the menu handlers run.
                scanButtonLayout.setVisibility(View.GONE);
                homePoster.setVisibility(View.GONE);
                sortingLayout.setVisibility(View.VISIBLE);
                searchItem.setVisible(true);
                filterItem.setVisible(true);
                missingAppItem.setVisible(true);


                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);


                // Clears any search text left from an earlier scan so the new adapter starts
                // unfiltered; searchView is null if the menu has not been created yet.
                if(searchView!=null)
                    searchView.setQuery("", false);


                appCountryLabel = findViewById(R.id.tv_appCountryLabel);
                appNameLabel = findViewById(R.id.tv_appNameLabel);
                pieChart = findViewById(R.id.iv_home_pieChart);

                // The sort labels and the pie chart image live in the sorting layout, so they are
                // wired only once that layout has been made visible.
                appCountryLabel.setOnClickListener(new SortByCountryListener(MainActivity.this));
                appNameLabel.setOnClickListener(new SortByNameListener(MainActivity.this));
                pieChart.setOnClickListener(new DelayedDialogClickListener(MainActivity.this));

            }
            // Dismissed last, so the screen stays blocked until every view has been updated.
            progressDialog.dismiss();


        }
    }

    /**
     * Imports localDbFile into localDatabase off the main thread, then records the version,
     * deletes the file and shows the scan button.
     */
    public class LoadLocalDbTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {

            // The assignment happens on the background thread; other code relies on it only after
            // onPostExecute has revealed the scan button.
            localDatabase = new DataImporter(MainActivity.this, localDbFile);

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            SharedPreferences prefs;
            SharedPreferences.Editor editor;

            prefs = getSharedPreferences("AppDetails", MODE_PRIVATE);
            editor = prefs.edit();
            // The version is stored only after the import has returned, so an import that throws
            // records no new version.
            editor.putLong("localDBVersion", onlineDbVersion).apply();

            // The file is deleted even when the delete reports failure; the result is only logged
            // either way.
            if (localDbFile.delete())
                Log.d("mainActivity", "local file delete: Success");
            else
                Log.e("mainActivity", "local file delete: Failed");


            // This is the point that makes the scan button reachable, so localDatabase is set
            // before any scan can start.
            revealScanButton(MainActivity.this);

        }
    }

    /**
     * Same steps as LoadLocalDbTask for colorDbFile, with the extra true argument, except that it
     * does not reveal the scan button.
     */
    public class LoadColorDbTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {

            colorDatabase = new DataImporter(MainActivity.this, colorDbFile, true);

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            SharedPreferences prefs;
            SharedPreferences.Editor editor;

            prefs = getSharedPreferences("AppDetails", MODE_PRIVATE);
            editor = prefs.edit();
            // Stored under its own key, so the apps database and the color database keep separate
            // versions.
            editor.putLong("localColorDBVersion", onlineColorDbVersion).apply();

            if (colorDbFile.delete())
                Log.d("mainActivity", "local color file delete: Success");
            else
                Log.e("mainActivity", "local color file delete: Failed");

        }

    }


    /**
     * Static so that listeners can call it with the activity. It hides the loading layout and
     * shows the poster and scan button, which stay hidden until this runs.
     */
    public static void revealScanButton(MainActivity activity){
        activity.loadingLayout.setVisibility(View.GONE);
        activity.homePoster.setVisibility(View.VISIBLE);
        activity.scanButtonLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(activity.homePoster);
        // The 3000 ms bounce hands off to TadaAnimatorListener, which receives the activity for
        // whatever follows the animation.
        YoYo.with(Techniques.BounceInUp)
                .duration(3000)
                .withListener(new TadaAnimatorListener(activity))
                .playOn(activity.scanButtonLayout);
    }

}
