// Stand-in for the cloud database client: a document snapshot.
package a.d.d.o;

import java.util.Map;

public final class g_2 {
    private final Map<String, Object> data;

    g_2(Map<String, Object> data) {
        this.data = data;
    }

    /** The field's value (a dotted name reaches into maps), or null. */
    public Object c(String field) {
        return b(j_2.a(field), a_2.e);
    }

    /** Whether the document exists. */
    public boolean a() {
        return data != null;
    }

    public Object b(j_2 fieldPath, a_2 behaviour) {
        Object value = data;
        for (String segment : fieldPath.segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    /** How server timestamps are read. */
    public static final class a_2 {
        /** The default. */
        public static final a_2 e = new a_2();

        private a_2() {
        }
    }
}
