// Stand-in for the cloud database client: set options.
package a.d.d.o;

import a.d.d.o.f0.r.c_2;

public final class w {
    /** Plain overwrite: not merge, no field mask. */
    public static final w c = new w(false, null);

    /** Merge. */
    public final boolean a_6;
    /** The field mask (null here). */
    public final c_2 b;

    private w(boolean merge, c_2 mask) {
        this.a_6 = merge;
        this.b = mask;
    }
}
