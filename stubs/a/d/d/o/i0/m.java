// Stand-in for the cloud database client: its executors.
package a.d.d.o.i0;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class m {
    /** Runs on the Android main thread. */
    public static final Executor a_6 = TaskExecutors.MAIN_THREAD;

    private m() {
    }
}
