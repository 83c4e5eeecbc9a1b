// Stand-in for the animated pie chart library: the task that starts drawing the chart.
package a.h.a.a.f;

public class a_2 implements Runnable {
    private final d_2 render;

    public a_2(d_2 render, Object unused) {
        this.render = render;
    }

    @Override
    public void run() {
        render.build();
        render.d = true;
        render.b.getPieView().invalidate();
    }
}
