/*
 * Dismisses the dialog it was given when the clicked view is tapped; the fragment argument is not
 * stored.
 */
package app.info;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener
{

    public final Dialog dialog;

    public DismissListener(FaqFragment faqFragment, Dialog dg)
    {
        this.dialog = dg;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
