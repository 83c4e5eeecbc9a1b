// Stand-in for the cloud database client: a runnable that commits a list of writes.
package a.d.d.o.d0;

import a.d.d.o.f0.r.Mutation;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;

public final class m implements Runnable {
    private final s client;
    private final List<?> mutations;
    private final TaskCompletionSource<Void> source;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public m(s client, List mutations, TaskCompletionSource source) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            List<Mutation> writes = new ArrayList<>();
            for (Object mutation : mutations) {
                writes.add((Mutation) mutation);
            }
            client.database.commit(writes);
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
