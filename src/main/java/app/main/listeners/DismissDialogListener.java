/*
 * Dismisses the dialog it was built with, whichever view was clicked.
 */
package app.main.listeners;

import android.app.Dialog;
import android.view.View;

import com.galbedex.appcountry.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    /**
     * The dialog is fixed at construction, so each dialog needs its own listener instance.
     */
    public final Dialog dialog;
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
