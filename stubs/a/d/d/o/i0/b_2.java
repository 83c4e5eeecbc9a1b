// Stand-in for the cloud database client: a runnable wrapper for the async queue.
package a.d.d.o.i0;

public final class b_2 implements Runnable {
    private final Runnable r;

    public b_2(Runnable r) {
        this.r = r;
    }

    @Override
    public void run() {
        r.run();
    }
}
