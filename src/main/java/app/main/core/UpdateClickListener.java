/*
 * Handles the update dialog's button by starting a view intent on the app's store details page
 * through the held activity. The dialog and the button index are ignored, so any button wired to
 * it does the same.
 */
package app.main.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galbedex.appcountry.MainActivity;

/**
 * The update dialog's Update button: opens the app's store page.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galbedex.appcountry")));
    }
}
