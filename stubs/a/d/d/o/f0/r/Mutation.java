// Stand-in for the cloud database client: the base of a write to one document.
package a.d.d.o.f0.r;

import a.d.d.o.f0.g_2;
import java.util.Map;

public abstract class Mutation {
    final g_2 key;

    Mutation(g_2 key) {
        this.key = key;
    }

    /** The written document's path, "collection/document". */
    public String path() {
        return key.path();
    }

    /** The document's fields after this write, given those before it (null: no document). */
    public abstract Map<String, Object> apply(Map<String, Object> before);
}
