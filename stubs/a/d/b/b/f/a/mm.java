// Stand-in for the ads library's internal helper class: hands on to play-services' Preconditions and Tasks.
package a.d.b.b.f.a;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class mm {
    public static <T> T y(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T J1(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> Task<T> n0(T result) {
        return Tasks.forResult(result);
    }

    public static void t3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
