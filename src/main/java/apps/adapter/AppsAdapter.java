/*
 * Drives a RecyclerView list of installed apps, with one row per entry in visibleApps plus a
 * footer row at the end, and opens dialogs when rows are tapped. Binding a row shows the app's
 * icon, name, developer and country. It picks a flag by normalizing the first country in the
 * country string and looking it up in MainActivity.countryCodes. Tapping a row builds a detail
 * dialog from PackageManager data and wires its buttons to the listener classes in this package;
 * tapping the footer opens a feedback dialog. Two Filter objects rebuild visibleApps from the
 * allApps snapshot, one by full name and one by country, and publish by mutating visibleApps in
 * place.
 */
package apps.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;
import com.galbedex.appcountry.Structures.MissingApp;
import com.haipq.android.flagkit.FlagImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.main.core.model.AppInfo;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies the context for every dialog and the PackageManager. It must be a MainActivity for
     * the footer's feedback button, which casts it.
     */
    public Activity activity;
    /**
     * This is the same list object the caller passed in, not a copy. Both filters clear and refill
     * it, so the caller's list changes too.
     */
    public ArrayList<AppInfo> visibleApps;
    /**
     * Snapshot taken at construction, and every filter pass starts from it. Entries added to the
     * caller's list afterwards are therefore dropped on the next filter publish.
     */
    public ArrayList<AppInfo> allApps;


    // the row after the last app is the footer
    @Override
    public int getItemViewType(int i) {
        // Type 1 is an app row and type 2 the footer: with 3 apps, positions 0 to 2 get 1 and
        // position 3 gets 2. onCreateViewHolder must handle both values.
        return (i >= visibleApps.size()) ? 2 : 1;
    }


    /**
     * Looks up the row's child views once so binding does no searches. Both the flag view and its
     * placeholder are kept so binding can switch between them.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView, noFlagView;
        public TextView nameView, developerView, countryView;
        public FlagImageView flagView;


        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_appIcon);
            flagView = itemView.findViewById(R.id.iv_appCountryFlag);
            noFlagView = itemView.findViewById(R.id.iv_noCountryFlag);
            nameView = itemView.findViewById(R.id.tv_appName);
            developerView = itemView.findViewById(R.id.tv_appDevp);
            countryView = itemView.findViewById(R.id.tv_appCountry);
        }
    }
    /**
     * Holds the footer layout. It carries no data, and its click handler is set in
     * onBindViewHolder.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public AppsAdapter(Activity activity, ArrayList<AppInfo> visibleApps) {

        this.activity = activity;
        this.visibleApps = visibleApps;
        this.allApps = new ArrayList<>(visibleApps);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still shows one row.
        return this.visibleApps.size() + 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if(viewType == 1) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.custom_layout_app_list, parent, false);
            return new AppViewHolder(view);
        }
        else if(viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_apps_footer, parent, false);
            return new FooterHolder(view);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {

        // Dispatch is by holder class, not by position. The footer's position equals
        // visibleApps.size(), so it is never passed to visibleApps.get.
        if(holder instanceof FooterHolder) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSorryDialog();
                }
            });
        }
        else if(holder instanceof AppViewHolder) {

            AppViewHolder appHolder = (AppViewHolder) holder;
            AppInfo appInfo = visibleApps.get(pos);
            Drawable icon = appInfo.icon;

            // A null icon clears whatever the recycled row showed before.
            appHolder.iconView.setImageDrawable(icon);

            appHolder.nameView.setText(appInfo.name);
            appHolder.developerView.setText("Developer: " + appInfo.developer);

            appHolder.countryView.setText(appInfo.country);
            // Only the part before the first '+' picks the flag: "England + Wales" becomes
            // "england".
            String country = appInfo.country.split("\\+")[0].trim().toLowerCase();

            // Rewrites "england" to "united kingdom" before the lookup, so an England entry gets
            // the code stored under that key.
            if (country.equals("england")) country = "united kingdom";


            // Each branch sets the visibility of both the flag and the placeholder, because a
            // recycled row may still show the other state from its previous app.
            if (MainActivity.countryCodes.containsKey(country)) {

                appHolder.flagView.setVisibility(View.VISIBLE);
                appHolder.noFlagView.setVisibility(View.GONE);

                // If setCountryCode throws for the looked-up code, the row falls back to the
                // placeholder, just as for an unknown country.
                try {
                    appHolder.flagView.setCountryCode(MainActivity.countryCodes.get(country));
                }
                catch (Exception e) {
                    Log.e("appsAdapter", "flag not found for : " + appInfo.country + " :-> " + " " + e.getMessage());
                    appHolder.flagView.setVisibility(View.GONE);
                    appHolder.noFlagView.setVisibility(View.VISIBLE);
                }
            }
            else {
                appHolder.flagView.setVisibility(View.GONE);
                appHolder.noFlagView.setVisibility(View.VISIBLE);
            }


            // A new listener and a fresh Dialog are made on each click, so the append calls below
            // start from freshly inflated views rather than a previous tap's output.
            appHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AppsAdapter adapter = AppsAdapter.this;
                    AppInfo info = appInfo;
                    Dialog dialog = new Dialog(adapter.activity);

                    dialog.setContentView(R.layout.custom_dialog_app_info);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialog.getWindow().getAttributes().windowAnimations = R.style.AppInfoDialogAnimation;

                    ImageView closeView = dialog.findViewById(R.id.iv_appInfo_close);
                    ImageView appIconView = dialog.findViewById(R.id.iv_appInfo_appIcon);

                    TextView appNameView = dialog.findViewById(R.id.tv_appInfo_appName);
                    TextView versionView = dialog.findViewById(R.id.tv_appInfo_appVersionName);
                    TextView apkSizeView = dialog.findViewById(R.id.tv_appInfo_appApkSize);
                    TextView installTimeView = dialog.findViewById(R.id.tv_appInfo_appInstallTime);
                    TextView lastUpdateView = dialog.findViewById(R.id.tv_appInfo_appLastUpdateTime);
                    TextView fullNameView = dialog.findViewById(R.id.tv_appInfo_appFullName);
                    TextView developerView = dialog.findViewById(R.id.tv_appInfo_appDevp);
                    TextView countryView = dialog.findViewById(R.id.tv_appInfo_appCountry);

                    Button settingsButton = dialog.findViewById(R.id.bt_appInfo_appSettings);
                    Button permissionsButton = dialog.findViewById(R.id.bt_appInfo_appPermissions);
                    Button backgroundButton = dialog.findViewById(R.id.bt_appInfo_backgroudDataSetting);

                    PackageManager packageManager = adapter.activity.getPackageManager();

                    try {
                        // This local shadows the row's appInfo; from here on the row data is
                        // reached through info.
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
                        packageManager.getPackageInfo(info.packageName, 0);

                        File file = new File(appInfo.publicSourceDir);
                        // Converts bytes to megabytes: a 5,242,880-byte APK gives 5.0, shown as
                        // "5.00 MB". String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        double apkSize = file.length() / (1024.0 * 1024.0);

                        apkSizeView.append(String.format("%.2f", apkSize) + " MB");
                        versionView.append(info.versionName);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(info.firstInstallTime));

                        // Calendar.MONTH is zero-based, hence the + 1, so January prints as 1.
                        // Dates print as day - month - year in the device's default time zone.
                        installTimeView.append(calendar.get(Calendar.DAY_OF_MONTH) + " - " + (calendar.get(Calendar.MONTH) + 1) + " - " + calendar.get(Calendar.YEAR));
                        calendar.setTime(new Date(info.lastUpdateTime));
                        lastUpdateView.append(calendar.get(Calendar.DAY_OF_MONTH) + " - " + (calendar.get(Calendar.MONTH) + 1) + " - " + calendar.get(Calendar.YEAR));
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        // When the package is not found, size and version are hidden while the
                        // install and update lines stay visible.
                        e.printStackTrace();
                        apkSizeView.setVisibility(View.GONE);
                        versionView.setVisibility(View.GONE);
                    }
                    catch (NullPointerException e) {
                        // A null anywhere in the try hides the version and both date lines.
                        versionView.setVisibility(View.GONE);
                        installTimeView.setVisibility(View.GONE);
                        lastUpdateView.setVisibility(View.GONE);
                        Log.e("appsAdapter", "app version not found");
                    }

                    // These fields are set outside the try, so they show even when the package
                    // lookup failed.
                    appIconView.setImageDrawable(info.icon);

                    appNameView.setText(info.name);
                    fullNameView.append(info.fullName);

                    developerView.append(info.developer);
                    countryView.append(info.country);

                    closeView.setOnClickListener(new DismissClickListener(adapter, dialog));
                    settingsButton.setOnClickListener(new AppSettingsClickListener(adapter, info));

                    // Hidden below API 24, where the settings action opened by
                    // BackgroundSettingsClickListener does not exist. The listener is still
                    // attached, but it cannot be tapped while the button is gone.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) backgroundButton.setVisibility(View.GONE);
                    backgroundButton.setOnClickListener(new BackgroundSettingsClickListener(adapter, info));
                    permissionsButton.setOnClickListener(new PermissionsClickListener(adapter, info));

                    dialog.show();
                }
            });
        }
    }


    /**
     * The dialog is non-cancelable, so back presses and outside taps do nothing; only the OK
     * button dismisses it.
     */
    public void showSorryDialog() {

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_sorry);
        dialog.setCancelable(false);

        View okButton = dialog.findViewById(R.id.bt_layoutSorry_okay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View feedbackButton = dialog.findViewById(R.id.bt_giveFeedback);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Throws ClassCastException if the adapter was built with any other Activity.
                ArrayList<MissingApp> missingApps = ((MainActivity) activity).missingApps;
                StringBuilder bodyText = new StringBuilder("My missing apps list is following -\n\n");

                for (MissingApp app : missingApps) {
                    // Adds one line per missing app, name then package, under the fixed header.
                    bodyText.append(app.appName + " - " + app.appPkg + "\n");
                }

                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Missing Apps in Device");
                email.putExtra(Intent.EXTRA_TEXT, bodyText.toString());

                // The chooser lets the user pick which app sends the prefilled message.
                activity.startActivity(Intent.createChooser(email, "Send Email"));
            }
        });

        // Set after setContentView so the dialog spans the screen width instead of wrapping its
        // content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    /**
     * Only the name filter is exposed here; callers reach the public countryFilter field directly
     * for country filtering.
     */
    public Filter getFilter() {
        return this.nameFilter;
    }
    public Filter nameFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList<AppInfo> filteredList = new ArrayList<>();

            Log.d("appsAdapter", "filtering for " + constraint.toString());

            // An empty constraint restores every app. A constraint of only spaces passes this
            // check but trims to "", which every name contains, so it has the same result.
            if (constraint.length() == 0) filteredList.addAll(allApps);
            else {
                String pattern = constraint.toString().toLowerCase().trim();

                for (AppInfo app : allApps) {
                    // Case-insensitive substring match on fullName: the pattern "map" keeps a
                    // fullName of "Offline Maps".
                    if (app.fullName.toLowerCase().contains(pattern)) {
                        filteredList.add(app);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // visibleApps is changed only here, on the thread the list reads it from.
            visibleApps.clear();
            visibleApps.addAll((ArrayList<AppInfo>) results.values);
            notifyDataSetChanged();
        }
    };
    public Filter countryFilter = new Filter() {

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            visibleApps.clear();
            visibleApps.addAll((ArrayList<AppInfo>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList<AppInfo> filteredList = new ArrayList<>();

            Log.d("appsAdapter", "filtering for " + constraint.toString());

            if (constraint.length() == 0) filteredList.addAll(allApps);
            else {

                String pattern = constraint.toString().toLowerCase().trim();

                mainLoop:
                for (AppInfo app : allApps) {

                    String country = app.country.toLowerCase();

                    // Multi-country strings are split, and each trimmed part is compared exactly:
                    // "canada" matches "usa + canada" but not "canadian".
                    if (country.contains("+")) {

                        String[] countries = country.split("\\+");

                        for (String c : countries) {
                            if (c.trim().equals(pattern)) {
                                filteredList.add(app);
                                // Jumps to the next app, so a string that names the same country
                                // twice adds the app only once.
                                continue mainLoop;
                            }
                        }
                    }
                    else if (country.equals(pattern)) filteredList.add(app);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }
    };

}
