// Stand-in for the cloud database client: a document reference.
package a.d.d.o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public final class f_2 {
    /** Its database instance. */
    public final l b;
    /** Its key. */
    public final a.d.d.o.f0.g_2 a_6;

    f_2(l database, a.d.d.o.f0.g_2 key) {
        this.b = database;
        this.a_6 = key;
    }

    /** Reads the document: the task completes on the main thread. */
    public Task<g_2> b() {
        TaskCompletionSource<g_2> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(b.snapshot(a_6.path()));
            } catch (m e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Listens to the document: the current snapshot first, then one after each write. */
    public void a(Executor executor, a.d.d.o.d0.j_2.a_2 options, Activity activity, h_2 listener) {
        // Ignores options and activity; the real client drops activity-bound listeners on stop.
        b.listen(a_6.path(), executor, listener);
    }
}
