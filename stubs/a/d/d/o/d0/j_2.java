// Stand-in for the cloud database client: query listening.
package a.d.d.o.d0;

public final class j_2 {
    private j_2() {
    }

    /** Listen options. */
    public static final class a_2 {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
