/*
 * Loads CSV files into the SQLite tables of DatabaseHelper. One constructor reads country-to-color
 * rows into ColorTable and another reads app rows into AppsData; the remaining two only create a
 * helper so that insertApp or insertColor can be called later. Each CSV line becomes one insert,
 * and a failed insert is logged and skipped rather than stopping the import. Each instance sets
 * only one of the two helper fields, so the insert method used must match the constructor that
 * built the instance.
 */
package app.database;

import com.opencsv.CSVReader;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galbedex.appcountry.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class DataImporter
{
    /**
     * Set only by the apps constructors; insertApp throws a NullPointerException on an instance
     * where this is null.
     */
    public DatabaseHelper appsHelper;
    /**
     * Set only by the color constructors, and read by PieChartDialog to look up color codes.
     */
    public DatabaseHelper colorHelper;


    //constructor to import color data
    public DataImporter(Activity a, File fi, boolean forColors) //colors
    {

        colorHelper = new DatabaseHelper(a);

        SQLiteDatabase db = colorHelper.getWritableDatabase();
        db.execSQL("delete from ColorTable");

            try
            {
                if(MainActivity.clearColorTable) db.execSQL("delete from ColorTable");
                // Every row needs at least two fields; a shorter row throws
                // ArrayIndexOutOfBoundsException, which neither catch block handles.
                CSVReader colorReader = new CSVReader(new FileReader(fi));
                while (true)
                {
                    String[] nextLine = colorReader.readNext();
                    if (nextLine != null)
                    {
                        // The name is upper-cased to match PieChartDialog, which looks colors up
                        // by upper-cased name. ColorTable keys on country_name, so a repeated name
                        // makes insert return -1.
                        long row_id = insertColor(nextLine[0].trim().toUpperCase(), nextLine[1].trim());

                        if (row_id == -1L)
                            Log.e("mySQLiteDB", "color data not inserted, may be already found " + nextLine[0]);
                        else Log.d("mySQLiteDB", "color inserted" + nextLine[0]);
                    }
                    else // if there is not line in color
                    {
                        break;
                    }
                }
                colorReader.close();
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
    }

    //cons for updating   apps data
    public DataImporter(Activity a, File fi)
    {
        appsHelper = new DatabaseHelper(a);

        try
        {
            // Old rows are cleared only when clearAppsTable is set; otherwise rows whose
            // AppID already exists fail to insert and keep their old values.
            if(MainActivity.clearAppsTable) appsHelper.getWritableDatabase().execSQL("delete from AppsData");
            CSVReader appsReader = new CSVReader(new FileReader(fi));
            while (true)
            {
                String[] nextLine = appsReader.readNext();
                if (nextLine != null)
                {
                    // Needs four fields per row; only the ID and name are trimmed, while developer
                    // and country are stored exactly as read.
                    long idRow = insertApp(nextLine[0].trim(), nextLine[1].trim(), nextLine[2], nextLine[3]);
                    if (idRow==-1L)
                        Log.e("mySQLiteDB","data not inserted, may be already found "+nextLine[0]);
                    else
                        Log.d("mySQLiteDB","inserted"+nextLine[0]);
                }
                else
                {
                    break;
                }
            }
            appsReader.close();
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public DataImporter(Activity a) // for apps data
    {
        appsHelper = new DatabaseHelper(a);
    }

    public DataImporter(Activity a, boolean ignoreIt) // for colors data
    {
        colorHelper = new DatabaseHelper(a);
    }

    public long insertApp(String id, String name, String developer, String country)
    {
        SQLiteDatabase db = appsHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("AppID",id);
        cv.put("AppName",name);
        cv.put("AppDevp",developer);
        cv.put("AppCountry",country);

        // SQLiteDatabase.insert returns the new row ID, or -1 when the row is rejected, for
        // example when the AppID is already present.
        return db.insert("AppsData",null, cv);
    }


    public long insertColor(String name, String code)
    {
        SQLiteDatabase db = colorHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("country_name",name);
        cv.put("color_code",code);
        return db.insert("ColorTable",null, cv);
    }

}
