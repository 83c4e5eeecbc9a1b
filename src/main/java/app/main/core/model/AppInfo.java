package app.main.core.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One scanned app: its row of the apps table, and what the package manager tells of it. The list
 * shows the installed label (label, name); the table's AppName is appName and fullName, and its
 * AppCountry is country and appCountry.
 */
public class AppInfo {
    public String packageName, appName, fullName, developer, country, appCountry;
    public String label, name, versionName;
    public Drawable icon;
    public ArrayList<String> permissions;
    public long firstInstallTime, lastUpdateTime;

    public AppInfo(String appId, String appName, String developer, String country) {
        this.packageName = appId;
        // Both name fields start as the table's AppName and both country fields as its AppCountry.
        // Label, icon, permissions and times stay unset here.
        this.appName = this.fullName = appName;
        this.developer = developer;
        this.country = this.appCountry = country;
    }
}
