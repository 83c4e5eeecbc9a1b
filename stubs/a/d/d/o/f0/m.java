// Stand-in for the cloud database client: an object value (a document's field map).
package a.d.d.o.f0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class m {
    private final Map<String, Object> fields;

    public m(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    /** The fields, name to value, in insertion order (read-only). */
    public Map<String, Object> fields() {
        return fields;
    }
}
