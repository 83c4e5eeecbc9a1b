package com.galbedex.appcountry.Structures;

/**
 * An installed app that the apps table lacks: written to the MissingApps collection and listed in
 * the feedback e-mail.
 */
public class MissingApp {
    /**
     * These field names are the keys stored for the entry, appName and appPkg.
     */
    public String appName;
    public String appPkg;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }
}
