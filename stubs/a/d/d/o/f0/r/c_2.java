// Stand-in for the cloud database client: a field mask.
package a.d.d.o.f0.r;

import java.util.Set;

public final class c_2 {
    public final Set<a.d.d.o.f0.j_2> a_6;

    public c_2(Set<a.d.d.o.f0.j_2> paths) {
        this.a_6 = paths;
    }
}
