// Stand-in for the cloud database client: a write precondition.
package a.d.d.o.f0.r;

public final class k {
    /** No precondition. */
    public static final k c = new k();

    private k() {
    }
}
