package app.piechart;

import a.h.a.a.f.g_2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DataImporter;
import app.main.core.model.AppInfo;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Counts apps per country from the given list and shows the counts as a pie chart with a matching
 * legend list.
 */
public class PieChartDialog {
    public Dialog dialog;
    public RecyclerView recyclerView;
    public AnimatedPieView pieView;
    public DataImporter importer;
    public HashMap<String, Integer> countryCounts; // to  collect section of pie chart and their count(no. of countries)
    public a.h.a.a.a_2 config;

    public PieChartDialog(Activity a, ArrayList<AppInfo> appItems)
    {
        dialog = new Dialog(a);
        dialog.setContentView(R.layout.layout_pie_chart);
        // Starts non-cancellable; EnableCancelRunnable can allow cancelling later.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        importer = ((MainActivity)a).colorDatabase;
        // A copy, so the caller's list is not changed while it is read.
        ArrayList<AppInfo> localAppItems = new ArrayList<>(appItems);
        String multipleCountries = null;
        countryCounts = new HashMap<>();
        // Create a HashMap to store the counts of each section count(no_of_countries)

        //multiple countries
        for(AppInfo item: localAppItems){
            //if multiple countries contains
            if(item.appCountry.contains("+")){
                Log.d("pieChartDg",item.appName+" contains multiple countries");
                multipleCountries=item.appCountry;
                //if list of countries
                String[] arrayOfCountries = multipleCountries.toUpperCase().split("\\+");
                //if contains multiple countries then we have to check and update each country count
                for (String country: arrayOfCountries){
                    // The key is trimmed, while the log prints the untrimmed part.
                    if (countryCounts.containsKey(country.trim())) {
                        Log.d("pieChartDg",country+" count increased");
                        int count = countryCounts.get(country.trim());
                        countryCounts.put(country.trim(), count + 1); // Increment the count for the section
                    } else {
                        Log.d("pieChartDg",country+" inserted for very first time");
                        countryCounts.put(country.trim(), 1); // Add the section to the HashMap for the first time
                    }
                }
            }
            else{
                String country = item.appCountry.toUpperCase().trim();
                if (countryCounts.containsKey(country)) {
                    int count = countryCounts.get(country);
                    countryCounts.put(country, count + 1); // Increment the count for the section
                } else {
                    Log.d("pieChartDg",country+" inserted for very first time");
                    countryCounts.put(country, 1); // Add the country to the HashMap for the first time
                }
            }
        }

        //initialise recyclerview and pie chart view
        recyclerView = dialog.findViewById(R.id.rv_pieChartScreen_countries);
        pieView = dialog.findViewById(R.id.animatedPieView_countries);
        config = new a.h.a.a.a_2();

        ArrayList<CountryEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Integer> countryCount : countryCounts.entrySet()) {
            int iColor;// for pie chart colour
            // Colors are looked up by upper-cased name, the same form DataImporter stores.
            String countryColorCode = getColorByCountry(countryCount.getKey().toUpperCase());
            if(countryColorCode!=null){
                iColor = Color.parseColor(countryColorCode);
            }
            else{ // if country color not found
                //put random color
                Random random = new Random();
                // Generate a random opaque color
                int red = random.nextInt(256);
                int green = random.nextInt(256);
                int blue = random.nextInt(256);
                iColor = Color.argb(255,red,green,blue);
            }
            // if fewer than 10 apps then put a dot as a symbol as country name to avoid overlapping
            if(countryCount.getValue()>=10)
                config.a(new a.h.a.a.d.c_2(countryCount.getValue(),iColor,countryCount.getKey()));
            else config.a(new a.h.a.a.d.c_2(countryCount.getValue(),iColor,"."));
            entries.add(new CountryEntry(countryCount.getKey(),countryCount.getValue(), iColor));
        }
        config.n=true;
        config.C=false;
        config.m=22;
        PieCountryAdapter countryAdapter = new PieCountryAdapter(a,entries);
        recyclerView.setLayoutManager(new LinearLayoutManager(a, LinearLayoutManager.VERTICAL, false)); // vertical layout
        recyclerView.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();

        //pie slice click listener->>> updates on recyclerview item color also
        config.s = new a.h.a.a.c.a_2<a.h.a.a.d.a_2>() {
            @Override
            public void a(a.h.a.a.d.a_2 pieItem, boolean select) {
                if (select) {
                    for(int i = 0; i < entries.size(); i++)
                    {
                        CountryEntry entry = entries.get(i);
                        // A slice is matched to a row by color, so of two countries with the
                        // same color code the last one is highlighted; a legend tap keeps its own row.
                        if (entry.color == pieItem.c())
                        {
                            countryAdapter.selectedIndex = i;
                            countryAdapter.notifyDataSetChanged();
                        }
                    }
                }
                else
                {
                    // Deselecting a slice clears the row highlight.
                    countryAdapter.selectedIndex = -1;
                    countryAdapter.notifyDataSetChanged();
                }
            }
        };

        // apply the config to the pie view and restart its rendering
        pieView.b = config;
        // This check runs after the config is already assigned, so it only guards the reset steps
        // that follow.
        if (config == null) {
            throw new NullPointerException("config must not be null");
        }
        a.h.a.a.f.d_2 render = pieView.c;
        render.d = false;
        a.h.a.a.f.d_2.d_3 state = render.p;
        state.b = 0.0F;
        state.c = 0.0F;
        // Resets the renderer and animation state so the new config is drawn from scratch.
        state.d.setEmpty();
        ValueAnimator firstAnimator = state.f;
        if (firstAnimator == null) {
            firstAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        }
        state.f = firstAnimator;
        firstAnimator.removeAllUpdateListeners();
        state.g = 0.0F;
        ValueAnimator secondAnimator = state.i;
        if (secondAnimator == null) {
            secondAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        }
        state.i = secondAnimator;
        secondAnimator.removeAllUpdateListeners();
        state.g = 0.0F;
        state.e = null;
        state.h = null;
        state.o = null;
        state.k = -1.0F;
        state.l = -1.0F;
        state.n = false;
        render.j.setEmpty();
        render.r = false;
        render.m = false;
        render.k = 0.0F;
        List<g_2> firstList = render.e;
        if (firstList == null) {
            firstList = new ArrayList<>();
        }
        render.e = firstList;
        firstList.clear();
        List<g_2> secondList = render.f;
        if (secondList == null) {
            secondList = new ArrayList<>();
        }
        render.f = secondList;
        secondList.clear();
        render.n = null;
        render.q = null;
        render.b.getPieView().clearAnimation();
        // Drawing is posted to the view so it runs after the current layout pass.
        render.b.getPieView().post(new a.h.a.a.f.a_2(render, null));
    }

    /**
     * Returns the stored color code for an exact name match, or null when none is stored.
     */
    private String getColorByCountry(String countryName) {

        SQLiteDatabase db = importer.colorHelper.getReadableDatabase();
        String selection = "country_name = ?";
        String[] selectionArgs = {
                countryName
        };

        Cursor cr = db.query("ColorTable",null,selection,selectionArgs,null,null,null);
        String country;
        String color = null;
        // country_name is the primary key, so there is at most one row.
        if(cr.moveToNext()){
            country =cr.getString(cr.getColumnIndexOrThrow("country_name"));
            color = cr.getString(cr.getColumnIndexOrThrow("color_code"));
            cr.close();
            Log.d("mySQLiteDB","found color for "+country+ " , color: "+color);
        }
        else {
            Log.e("mySQLiteDB"," not found color "+countryName);
            cr.close();
        }
        return color;
    }
}
