/*
 * Shared Robolectric base class. Before each test it points the app at a fresh temporary folder
 * through the appcountry.data property, writes the version, notification and CSV files read at
 * start, and makes AsyncTask work run inline. Subclasses register fake launcher apps with install,
 * build and resume MainActivity with launch, and drain queued work with settle or await. A scan
 * sees only the packages installed before it runs.
 */
package com.galbedex.appcountry;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.os.Looper;

import com.rhexgomez.typer.common.TyperProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs MainActivity as the app joins it, on data each test writes to its own folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards, so data written by
     * one test never reaches another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    protected File data;
    protected MainActivity activity;

    @Before
    public void writeData() throws Exception {
        data = tmp.newFolder("data");
        System.setProperty("appcountry.data", data.getPath());
        // These flags are static and outlive a single activity, so they are reset here to keep one
        // test's value out of the next.
        MainActivity.clearAppsTable = false;
        MainActivity.clearColorTable = false;
        // Runs each AsyncTask's background work on the calling thread, so launch and settle see
        // its result without real threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers the provider so TyperProvider.a(), which the font helpers pass to getFont as
        // their context, is available.
        Robolectric.setupContentProvider(TyperProvider.class);
        // Baseline: both version codes are 22 and no update dialog appears. RemoteDataTest raises
        // them to 23 to get one.
        write("ApplicationDetails/AppVersion.json", "{appVersionCode: 22, mustUpdateVersion: 22}");
        write("ApplicationDetails/DatabaseVersion.json",
                "{onlineDBVersion: 1, colorDBVersion: 1, ReCleanDBVersion: 0, ReCleanColorDBVersion: 0}");
        notification(false, false, 22);
        // Columns are package, full name, developer and country. Two rows share India, gamma's
        // cell names two countries, and Atlantis has no colour row and no flag.
        write("datalist_2.csv", "com.example.alpha,Alpha Full,Alpha Devs,India\n"
                + "com.example.beta,Beta Full,Beta Inc,United States\n"
                + "com.example.gamma,Gamma Full,Gamma Ltd,Japan + South Korea\n"
                + "com.example.delta,Delta Full,Delta Co,Atlantis\n"
                + "com.example.epsilon,Epsilon Full,Epsilon Co,India\n");
        write("country_list.csv", "India,#FF9933\nUnited States,#3C3B6E\n");
    }

    protected void notification(boolean visible, boolean maintenance, long target) throws Exception {
        write("Notification/PrimaryNotification.json", "{notificationValue: " + visible + ", isMaintenance: " + maintenance
                + ", targetAppVersionCode: " + target + ", notificationTitle: 'News', notificationText: 'Hello'}");
    }

    protected void write(String path, String text) throws Exception {
        File file = new File(data, path);
        // Paths such as Notification/PrimaryNotification.json need their parent folders created
        // first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    /** Launches with the apps of the list tests installed, and scans. */
    protected void launchAndScan() throws Exception {
        // Charlie is installed under package alpha on purpose, so that label order and table order
        // differ.
        install("com.example.alpha", "Charlie", "u:com.example.permission.CUSTOM", "d:android.permission.CAMERA+", "android.permission.INTERNET",
                "d:android.permission.READ_CONTACTS");
        install("com.example.beta", "alpha");
        install("com.example.gamma", "Bravo");
        install("com.example.delta", "Delta");
        install("com.example.epsilon", "Echo");
        // This package has no row in datalist_2.csv, which makes it the one missing app.
        install("com.example.missing", "Missing One");
        launch();
        activity.findFilteredAppsButton.performClick();
        settle();
    }

    protected MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main thread and the filter threads have queued. */
    protected static void settle() {
        // Five rounds of idling the main looper, with a short sleep between them, give work posted
        // back from other threads time to arrive. Each call takes at least 50 ms.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Settles until the condition holds, for work on the list filters' own thread. */
    protected static void await(BooleanSupplier condition) {
        // At most 500 rounds, at least 25 s in total. It returns quietly on timeout, leaving the
        // next assertion to fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Installs a launcher app; permissions named "d:" are dangerous, "u:" defined nowhere, a "+" after it granted. */
    protected void install(String pkg, String label, String... permissions) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.firstInstallTime = 1500000000000L;
        info.lastUpdateTime = 1600000000000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        File apk = tmp.newFile(pkg + ".apk");
        // 3 << 19 = 1,572,864 bytes, which the details dialog shows as 1.50 MB.
        Files.write(apk.toPath(), new byte[3 << 19]);
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.requestedPermissions = new String[permissions.length];
        info.requestedPermissionsFlags = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Strips a leading d: or u: and a trailing +, so d:android.permission.CAMERA+ becomes
            // android.permission.CAMERA.
            String name = permissions[i].replaceAll("^[du]:|\\+$", "");
            info.requestedPermissions[i] = name;
            info.requestedPermissionsFlags[i] = permissions[i].endsWith("+") ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0;
            PermissionInfo permission = new PermissionInfo();
            permission.name = name;
            permission.protectionLevel = permissions[i].startsWith("d:")
                    ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_NORMAL;
            // A u: permission gets no PermissionInfo, so looking up its definition fails.
            if (!permissions[i].startsWith("u:")) pm.addPermissionInfo(permission);
        }
        pm.installPackage(info);
        // A MAIN/LAUNCHER activity makes the package appear in queries for launcher activities;
        // without one it would not be found as a launcher app.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }
}
