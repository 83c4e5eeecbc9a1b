package app.main.listeners;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;

public class DbDownloadFailListener implements a.d.b.b.k.e_2 {
    public final MainActivity activity;

    public DbDownloadFailListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Exception e) {
        Log.e("mainActivity", "files download: failed");
    }
}
