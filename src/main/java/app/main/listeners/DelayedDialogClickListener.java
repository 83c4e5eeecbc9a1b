/*
 * On click, shows the activity's pie chart dialog and posts an EnableCancelRunnable for it. The
 * Handler is bound to the calling thread's looper and runs the runnable after a delay.
 */
package app.main.listeners;

import android.os.Handler;
import android.view.View;

import app.piechart.EnableCancelRunnable;
import app.piechart.PieChartDialog;

import com.galbedex.appcountry.MainActivity;

public class DelayedDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DelayedDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PieChartDialog dialog = activity.pieChartDialog;
        dialog.dialog.show();
        // The delay is 3000 ms, so the runnable fires about three seconds after the dialog
        // appears.
        new Handler().postDelayed(new EnableCancelRunnable(dialog), 3000L);
    }
}
