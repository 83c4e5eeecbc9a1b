// Stand-in for the cloud file storage client: file download.
package a.d.d.w;

public final class b_2 {
    private b_2() {
    }

    /** The download snapshot. */
    public static class a_2 {
        /** Bytes copied. */
        public final long a;

        a_2(long bytes) {
            this.a = bytes;
        }
    }
}
