/*
 * Opens the system settings screen that lets an app ignore background data restrictions, aimed at
 * the tapped app through a package: URI. AppsAdapter attaches it to the detail dialog's background
 * button.
 */
package apps.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.main.core.model.AppInfo;

public class BackgroundSettingsClickListener implements View.OnClickListener {

    public final AppsAdapter adapter;
    public final AppInfo app;

    @Override
    public void onClick(View v) {

        Intent backgroundIntent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);

        backgroundIntent.setData(Uri.fromParts("package", app.packageName, null));
        adapter.activity.startActivity(backgroundIntent);
    }

    public BackgroundSettingsClickListener(AppsAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }
}
