// Stand-in for the cloud database client: a transform mutation (no transform kinds exist here).
package a.d.d.o.f0.r;

import a.d.d.o.f0.g_2;
import java.util.List;
import java.util.Map;

public final class n extends Mutation {
    public n(g_2 key, List<d_2> transforms) {
        super(key);
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> before) {
        return before;
    }
}
