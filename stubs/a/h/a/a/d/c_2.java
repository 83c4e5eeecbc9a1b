// Stand-in for the animated pie chart library: a simple slice with value, colour and description.
package a.h.a.a.d;

public class c_2 implements a_2 {
    private final double value;
    private final int color;
    private final String desc;

    public c_2(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    @Override
    public double a() {
        return value;
    }

    @Override
    public String b() {
        return desc;
    }

    @Override
    public int c() {
        return color;
    }
}
