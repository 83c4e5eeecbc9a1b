/*
 * A dialog button listener whose onClick ignores both the dialog and the button index. It suits a
 * button that needs no action beyond the dialog's own handling.
 */
package app.main.listeners;

import android.content.DialogInterface;

import com.galbedex.appcountry.MainActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public NoOpDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // NO OP
    }
}
