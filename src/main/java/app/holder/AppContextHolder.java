/*
 * Wraps a Context in an instance; the static instance field starts as null and is not set here.
 */
package app.holder;

import android.content.Context;

// helper class to store context
public class AppContextHolder
{
    public Context context;
    public static AppContextHolder instance = null;

    public AppContextHolder(Context context)
    {
        this.context = context;
    }
}
