// Stand-in for the cloud file storage client: a download task.
package a.d.d.w;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class z {
    private final TaskCompletionSource<b_2.a_2> source = new TaskCompletionSource<>();

    z() {
    }

    /** Called on the main thread once the file was copied. */
    public z s(OnSuccessListener<? super b_2.a_2> l) {
        source.getTask().addOnSuccessListener(TaskExecutors.MAIN_THREAD, l);
        return this;
    }

    /** Called on the main thread if the copy failed. */
    public z r(OnFailureListener l) {
        source.getTask().addOnFailureListener(TaskExecutors.MAIN_THREAD, l);
        return this;
    }

    /** Copies {@code <data folder>/<path>} into the destination. */
    void download(String path, File destination) {
        // This stub reads the file from a local folder named by appcountry.data; the real client
        // downloads it from cloud storage.
        File dir = new File(System.getProperty("appcountry.data", "stubs/data"));
        File file = new File(dir, path);
        try {
            if (!dir.isDirectory()) {
                throw new IOException("Storage is offline: the data folder " + dir + " does not exist");
            }
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            File parent = destination.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            source.setResult(new b_2.a_2(destination.length()));
        } catch (IOException | RuntimeException e) {
            source.setException(e);
        }
    }
}
