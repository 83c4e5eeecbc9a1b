/*
 * Reacts to a callback that delivers an object and an error. It shows a toast on error, and calls
 * MainActivity.refreshNotification only when the "notificationValue" field read through b is
 * Boolean true.
 */
package app.main.listeners;

import a.d.b.b.f.a.mm;

import android.widget.Toast;

import com.galbedex.appcountry.MainActivity;

public class NotificationListener implements a.d.d.o.h_2 {
    public final MainActivity activity;

    public NotificationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o, a.d.d.o.m error) {
        // The cast comes before any check; a null object casts to null and falls through to the
        // final print.
        a.d.d.o.g_2 snapshot = (a.d.d.o.g_2) o;
        if (error != null) {
            Toast.makeText(activity, "an error occurred ", Toast.LENGTH_SHORT).show();
        } else if (snapshot != null && snapshot.a()) {
            mm.y("notificationValue", "Provided field must not be null.");
            Object value = snapshot.b(a.d.d.o.j_2.a("notificationValue"), a.d.d.o.g_2.a_2.e);
            Boolean notificationValue;
            if (value == null) {
                notificationValue = null;
            } else {
                // A present value that is not a Boolean throws a RuntimeException naming the
                // field. An absent value stays null.
                if (!Boolean.class.isInstance(value)) {
                    throw new RuntimeException("Field 'notificationValue' is not a " + Boolean.class.getName());
                }
                notificationValue = Boolean.class.cast(value);
            }
            // Boolean.TRUE.equals also accepts null, so null or false causes no refresh and only
            // true calls refreshNotification.
            if (Boolean.TRUE.equals(notificationValue)) {
                MainActivity.refreshNotification(activity);
            }
        } else {
            // This line goes to standard output, not to Log like the other messages.
            System.out.print("Current data: null");
        }
    }
}
