// Stand-in for the cloud database client: the async queue (runs tasks on the main thread).
package a.d.d.o.i0;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public void a(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
