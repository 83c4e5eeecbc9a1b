// Stand-in for the cloud database client: a patch mutation (sets the masked top-level fields).
package a.d.d.o.f0.r;

import a.d.d.o.f0.g_2;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replaces or removes whole top-level fields that any mask path reaches into, and ignores the
 * precondition argument. The real patch writes each masked nested path on its own and checks the
 * precondition.
 */
public final class j_2 extends Mutation {
    private final a.d.d.o.f0.m value;
    private final c_2 mask;

    public j_2(g_2 key, a.d.d.o.f0.m value, c_2 mask, k precondition) {
        super(key);
        this.value = value;
        this.mask = mask;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> before) {
        Map<String, Object> after = before == null ? new LinkedHashMap<>() : new LinkedHashMap<>(before);
        Set<String> names = new LinkedHashSet<>(after.keySet());
        names.addAll(value.fields().keySet());
        for (String name : names) {
            if (mask == null ? value.fields().containsKey(name) : masked(name)) {
                if (value.fields().containsKey(name)) {
                    after.put(name, value.fields().get(name));
                } else {
                    after.remove(name);
                }
            }
        }
        return after;
    }

    private boolean masked(String name) {
        a.d.d.o.f0.j_2 top = new a.d.d.o.f0.j_2(List.of(name));
        for (a.d.d.o.f0.j_2 path : mask.a_6) {
            if (top.C(path)) {
                return true;
            }
        }
        return false;
    }
}
