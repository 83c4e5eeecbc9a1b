package app.main.listeners;

import a.d.d.w.b_2;

import android.util.Log;

import com.galbedex.appcountry.MainActivity;

public class DbDownloadSuccessListener implements a.d.b.b.k.f_2<b_2.a_2> {
    public final MainActivity activity;

    public DbDownloadSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2.a_2 snapshot) {
        Log.d("mainActivity", "files download: success");
        activity.new LoadDatabaseTask().execute();
    }
}
