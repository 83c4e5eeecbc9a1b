/*
 * Click handler that closes the dialog passed to its constructor, such as the app detail dialog.
 */
package apps.adapter;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DismissClickListener(AppsAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }
}
