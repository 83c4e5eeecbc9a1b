// Stand-in for the cloud file storage client: a storage reference.
package a.d.d.w;

import android.os.Handler;
import android.os.Looper;
import java.io.File;

public final class h_2 {
    private final String path;

    h_2(String path) {
        this.path = path;
    }

    public h_2 f(String childName) {
        return new h_2(path.isEmpty() ? childName : path + "/" + childName);
    }

    /** Starts downloading this file into {@code destination}. */
    public z j(File destination) {
        z task = new z();
        new Handler(Looper.getMainLooper()).post(() -> task.download(path, destination));
        return task;
    }
}
