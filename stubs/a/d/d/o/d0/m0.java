// Stand-in for the cloud database client: parsed data for a set write.
package a.d.d.o.d0;

import a.d.d.o.f0.r.c_2;
import a.d.d.o.f0.r.d_2;
import java.util.List;

public final class m0 {
    public final a.d.d.o.f0.m a;
    public final c_2 b;
    public final List<d_2> c;

    public m0(a.d.d.o.f0.m data, c_2 mask, List<d_2> transforms) {
        this.a = data;
        this.b = mask;
        this.c = transforms;
    }
}
