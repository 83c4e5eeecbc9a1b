// Stand-in for the cloud database client: the parse accumulator for user data.
package a.d.d.o.d0;

import a.d.d.o.f0.j_2;
import a.d.d.o.f0.r.d_2;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class k0 {
    final n0 source;
    /** The field paths seen, in insertion order. */
    public final Set<j_2> b = new LinkedHashSet<>();
    /** The field transforms (the reader adds none). */
    public final ArrayList<d_2> c = new ArrayList<>();

    public k0(n0 source) {
        this.source = source;
    }

    /** The root context. */
    public k0 a() {
        return this;
    }
}
