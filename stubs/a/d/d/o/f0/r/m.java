// Stand-in for the cloud database client: a set mutation (replaces the document).
package a.d.d.o.f0.r;

import a.d.d.o.f0.g_2;
import java.util.LinkedHashMap;
import java.util.Map;

public final class m extends Mutation {
    private final a.d.d.o.f0.m value;

    public m(g_2 key, a.d.d.o.f0.m value, k precondition) {
        super(key);
        this.value = value;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> before) {
        return new LinkedHashMap<>(value.fields());
    }
}
