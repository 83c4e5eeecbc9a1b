// Stand-in for the cloud database client: the client behind a database instance.
package a.d.d.o.d0;

import a.d.d.o.i0.d_2;
import a.d.d.o.l;

public final class s {
    final l database;
    /** Its async queue. */
    public final d_2 c = new d_2();

    public s(l database) {
        this.database = database;
    }

    /** Throws IllegalStateException if the client was terminated (it never is here). */
    public void b() {
    }
}
