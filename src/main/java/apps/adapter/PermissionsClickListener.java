/*
 * Shows an app's permission list in a dialog that reuses the FAQ answer layout, with its button
 * relabeled Close. Each entry is split into a permission name and a state, then listed as a
 * numbered HTML line, red when granted and green otherwise. An empty list gets a green Safe title
 * instead.
 */
package apps.adapter;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galbedex.appcountry.R;

import app.main.core.model.AppInfo;

public class PermissionsClickListener implements View.OnClickListener {

    public final AppsAdapter adapter;
    public final AppInfo app;


    @Override
    public void onClick(View v) {

        Dialog dialog = new Dialog(adapter.activity);

        dialog.setContentView(R.layout.faq_answers);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AppInfoDialogAnimation;

        TextView title = dialog.findViewById(R.id.tv_faqAnswers_title);
        TextView text = dialog.findViewById(R.id.tv_faqAnswers_text);
        Button done = dialog.findViewById(R.id.bt_faqAnswers_done);

        done.setText("Close");
        done.setOnClickListener(v1 -> dialog.dismiss());

        // Cleared first because the loop only appends.
        text.setText("");

        if (app.permissions.size() == 0) {
            title.setText(Html.fromHtml(app.name + " : <font color='#00aa00'>Safe</font>"));
            text.setText("No Critical Permission to show");
        }
        else {

            title.setText(app.name + " : Permissions");
            int i = 1;

            // each entry looks like "<permission>:<GRANTED|...>"
            for (String permission : app.permissions) {

                Log.d("appsAdapter", "permissions: " + permission);
                // An entry without ":" has no parts[1] and throws ArrayIndexOutOfBoundsException.
                String[] parts = permission.split(":");

                String[] nameParts = parts[0].split("\\.");
                // Keeps the last dot-separated segment, with underscores turned into spaces:
                // "android.permission.READ_CONTACTS:GRANTED" gives "READ CONTACTS" and a red
                // GRANTED.
                String name = nameParts[nameParts.length - 1].replace("_", " ");
                // Any state other than exactly GRANTED after trimming, including other casing,
                // shows as a green NOT GRANTED.
                String result = (parts[1].trim().equals("GRANTED")) ? "<font color='#ff0000'>GRANTED</font>" : "<font color='#00aa00'>NOT GRANTED</font>";

                // Numbering starts at 1 and rises by one per entry.
                text.append(Html.fromHtml((i++) + ". " + name + ":<br>-> " + result + "<br><br>"));
            }
        }


        dialog.show();
    }


    public PermissionsClickListener(AppsAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }
}
