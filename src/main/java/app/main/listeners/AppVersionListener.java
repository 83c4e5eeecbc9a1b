package app.main.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;

public class AppVersionListener implements a.d.b.b.k.d_2<a.d.d.o.g_2> {
    public final MainActivity activity;

    public AppVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(a.d.b.b.k.i_2<a.d.d.o.g_2> task) {
        if (task.p()) {
            long onlineAppVersion = (long) task.l().c("appVersionCode");
            long notificationVersionCode = (long) task.l().c("mustUpdateVersion");

            Log.d("mainActivity", "AppInfoData : App version fetch : successful : app Version: " + onlineAppVersion);
            if (22L < onlineAppVersion) {
                boolean underROM = onlineAppVersion != notificationVersionCode;
                MainActivity.onVersionChecked(activity, onlineAppVersion, underROM);
            }
        } else {
            Log.e("mainActivity", "AppInfoData : app version fetch : Failed " +
                    task.k().getMessage());

            if (task.k().getMessage().contains("offline")) {
                TextView loadingText = activity.findViewById(R.id.tv_home_loading);
                loadingText.setText("Please Check Your Internet Connection" +
                        "\nand try again" +
                        "\n\nClick here to exit");

                loadingText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.onBackPressed();
                            }
                        }
                );
            }
        }
    }
}
