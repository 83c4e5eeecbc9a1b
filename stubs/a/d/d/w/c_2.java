// Stand-in for the cloud file storage client: the storage instance.
package a.d.d.w;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    /** The root reference. */
    public h_2 c() {
        return new h_2("");
    }
}
