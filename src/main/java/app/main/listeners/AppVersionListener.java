/*
 * Handles the completion of a task that carries the online app version record. On success it reads
 * "appVersionCode" and "mustUpdateVersion" through c and compares the online code with the
 * built-in code 22. A newer code is passed to MainActivity.onVersionChecked, together with whether
 * the update may be cancelled. On failure it logs the message, and if that message mentions
 * "offline" it turns the home loading text into an exit prompt.
 */
package app.main.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galbedex.appcountry.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galbedex.appcountry.R;

public class AppVersionListener implements OnCompleteListener<a.d.d.o.g_2> {
    public final MainActivity activity;

    public AppVersionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<a.d.d.o.g_2> task) {
        if (task.isSuccessful()) {
            long onlineAppVersion = (long) task.getResult().c("appVersionCode");
            long mustUpdateVersion = (long) task.getResult().c("mustUpdateVersion");

            Log.d("mainActivity", "AppInfoData : App version fetch : successful : app Version: " + onlineAppVersion);
            // Only an online code above 22 reaches onVersionChecked. For example, online 23 is
            // reported, while online 22 or lower does nothing.
            if (22L < onlineAppVersion) {
                // The update is non-cancellable only when the online code equals
                // mustUpdateVersion. Online 25 with mustUpdateVersion 25 gives false; with 24 it
                // gives true.
                boolean cancellable = onlineAppVersion != mustUpdateVersion;
                MainActivity.onVersionChecked(activity, onlineAppVersion, cancellable);
            }
        } else {
            Log.e("mainActivity", "AppInfoData : app version fetch : Failed " +
                    task.getException().getMessage());

            // Only failures whose message contains "offline" change the UI; any other failure is
            // just logged.
            if (task.getException().getMessage().contains("offline")) {
                TextView loadingText = activity.findViewById(R.id.tv_home_loading);
                loadingText.setText("Please Check Your Internet Connection" +
                        "\nand try again" +
                        "\n\nClick here to exit");

                // Tapping the rewritten text calls onBackPressed, which backs up the "Click here
                // to exit" wording.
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
