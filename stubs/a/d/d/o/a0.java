// Stand-in for the cloud database client: the user data reader.
package a.d.d.o;

import a.d.d.o.d0.k0;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a0 {
    a0() {
    }

    /** The data as a field map: a Map is copied, any other object gives its public non-static fields. */
    public a.d.d.o.f0.m a(Object data, k0 context) {
        if (data == null) {
            throw new IllegalArgumentException("Data must not be null");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Non-string keys become strings here; the real client rejects them.
                fields.put(String.valueOf(entry.getKey()), value(entry.getValue()));
            }
        } else {
            for (Field field : data.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    fields.put(field.getName(), value(field.get(data)));
                } catch (ReflectiveOperationException | RuntimeException e) {
                    throw new IllegalArgumentException("Cannot read field " + field.getName(), e);
                }
            }
        }
        for (String name : fields.keySet()) {
            context.b.add(new a.d.d.o.f0.j_2(List.of(name)));
        }
        return new a.d.d.o.f0.m(fields);
    }

    /** Small whole numbers are stored as Long and floats as Double, as the database reads them back. */
    private static Object value(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        } else if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
