/*
 * Click handler for one scanned app's row action: it starts the system's application-details
 * settings screen for that app, launched through the adapter's activity.
 */
package apps.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.main.core.model.AppInfo;

/**
 * Opens the system's details screen for this app.
 */
public class AppSettingsClickListener implements View.OnClickListener {

    public final AppsAdapter adapter;
    public final AppInfo app;

    @Override
    public void onClick(View v) {

        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data must be a package scheme URI, which comes out as package:<packageName>; for the
        // test app alpha the started intent carries package:com.example.alpha.
        settingsIntent.setData(Uri.fromParts("package", app.packageName, null));
        adapter.activity.startActivity(settingsIntent);
    }

    public AppSettingsClickListener(AppsAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }
}
