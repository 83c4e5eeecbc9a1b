// Stand-in for the cloud database client: the database instance.
package a.d.d.o;

import a.d.d.o.d0.s;
import a.d.d.o.f0.r.Mutation;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads documents from JSON files under a local data folder and keeps writes only in memory,
 * whereas the real instance talks to its backend and local cache. It reports the offline error
 * whenever the folder is missing. It keeps one instance per normalized folder path, not per app.
 * Its set-up call does nothing. Writes in one commit are applied together against the staged state
 * and the stored state. Each listener of each written path then gets the new snapshot through its
 * own executor.
 */
public final class l {
    static final String OFFLINE = "Failed to get document because the client is offline.";
    private static final Map<String, l> INSTANCES = new HashMap<>();

    private final File dir;
    private final Map<String, Map<String, Object>> written = new HashMap<>();
    private final Map<String, List<Listener>> listeners = new HashMap<>();
    /** The data reader. */
    public final a0 f = new a0();
    /** The client. */
    public final s h = new s(this);

    private l(File dir) {
        this.dir = dir;
    }

    /** The instance for the current data folder (system property appcountry.data, default stubs/data). */
    public static l c() {
        File dir = new File(System.getProperty("appcountry.data", "stubs/data")).getAbsoluteFile();
        String key = dir.toPath().normalize().toString();
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(key, k -> new l(new File(k)));
        }
    }

    public b_2 a(String collection) {
        return new b_2(this, collection);
    }

    /** Ensures the client is set up. */
    public void b() {
        h.b();
    }

    /** Applies the writes in memory, all or none, then tells the listeners of the written documents. */
    public synchronized void commit(List<Mutation> mutations) throws m {
        Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Mutation mutation : mutations) {
            String path = mutation.path();
            Map<String, Object> before = staged.containsKey(path) ? staged.get(path) : read(path);
            staged.put(path, mutation.apply(before));
        }
        for (Map.Entry<String, Map<String, Object>> entry : staged.entrySet()) {
            if (entry.getValue() != null) {
                written.put(entry.getKey(), entry.getValue());
            }
        }
        for (String path : staged.keySet()) {
            g_2 snapshot = snapshot(path);
            for (Listener listener : listeners.getOrDefault(path, Collections.emptyList())) {
                listener.executor.execute(() -> listener.listener.a(snapshot, null));
            }
        }
    }

    synchronized void listen(String path, Executor executor, h_2 listener) {
        try {
            g_2 snapshot = snapshot(path);
            listeners.computeIfAbsent(path, k -> new ArrayList<>()).add(new Listener(executor, listener));
            executor.execute(() -> listener.a(snapshot, null));
        } catch (m e) {
            executor.execute(() -> listener.a(null, e));
        }
    }

    synchronized g_2 snapshot(String path) throws m {
        Map<String, Object> data = read(path);
        return new g_2(data == null ? null : Collections.unmodifiableMap(data));
    }

    /** The document's fields, or null if there is no such document. */
    private Map<String, Object> read(String path) throws m {
        if (!dir.isDirectory()) {
            throw new m(OFFLINE);
        }
        if (written.containsKey(path)) {
            return written.get(path);
        }
        File file = new File(dir, path + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return toMap(new JSONObject(json));
        } catch (IOException | JSONException e) {
            throw new m("Failed to read document " + path + ": " + e.getMessage());
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof Integer) {
            return ((Integer) value).longValue();
        } else if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        return value;
    }

    private static final class Listener {
        final Executor executor;
        final h_2 listener;

        Listener(Executor executor, h_2 listener) {
            this.executor = executor;
            this.listener = listener;
        }
    }
}
