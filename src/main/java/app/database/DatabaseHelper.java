/*
 * Opens the local SQLite database that holds AppsData and ColorTable, and creates both tables on
 * first use. When the stored schema version differs from DATABASE_VERSION in either direction,
 * both tables are dropped and recreated empty. The two stored data-version preferences are then
 * reset to -1, and MainActivity is restarted in a new task.
 */
package app.database;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galbedex.appcountry.MainActivity;

// apps data & their countries database(app>>>country>>>developer etc)
//table names
//AppsData
//ColorTable
public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Changing this number triggers onUpgrade or onDowngrade the next time the database is opened,
     * which wipes all imported rows.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "FeedReader.db";
    public Activity activity;

    public DatabaseHelper(Activity context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        activity = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE AppsData (AppID TEXT PRIMARY KEY,AppName TEXT,AppDevp TEXT,AppCountry TEXT)");
        db.execSQL("CREATE TABLE ColorTable (country_name TEXT PRIMARY KEY,color_code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.d("sqliteHelper", "database upgraded from version: "+oldVersion+" to version: "+newVersion);
        db.execSQL("DROP TABLE IF EXISTS AppsData");
        db.execSQL("DROP TABLE IF EXISTS ColorTable");
        activity.getSharedPreferences("AppDetails",Context.MODE_PRIVATE).edit().putLong("localDBVersion",-1L).apply();
        activity.getSharedPreferences("AppDetails",Context.MODE_PRIVATE).edit().putLong("localColorDBVersion",-1L).apply();
        onCreate(db);
        //restart the app
        Intent i = new Intent(activity, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        // The activity passed to the constructor is finished once the restart is started, so
        // whichever screen opened the database closes during an upgrade.
        activity.finish();

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        onUpgrade(db, oldVersion, newVersion);
    }
}
