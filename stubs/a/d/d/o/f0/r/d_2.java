// Stand-in for the cloud database client: a field transform.
package a.d.d.o.f0.r;

import a.d.d.o.f0.j_2;

public final class d_2 {
    public final j_2 a;

    public d_2(j_2 path) {
        this.a = path;
    }
}
