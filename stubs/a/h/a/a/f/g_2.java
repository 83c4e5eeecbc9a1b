// Stand-in for the animated pie chart library: one drawn slice with its angles.
package a.h.a.a.f;

public class g_2 {
    public final a.h.a.a.d.a_2 info;
    /** Start angle in degrees, clockwise from 3 o'clock (the first slice starts at -90). */
    public final float startAngle;
    public final float sweepAngle;
    public boolean selected;

    public g_2(a.h.a.a.d.a_2 info, float startAngle, float sweepAngle) {
        this.info = info;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /** The angle in the middle of the arc. */
    public float midAngle() {
        return startAngle + sweepAngle / 2f;
    }

    /** Whether the angle (in degrees, any range) falls inside this slice's arc. */
    public boolean contains(float angle) {
        if (sweepAngle <= 0f) {
            return false;
        }
        float a = angle;
        while (a < startAngle) {
            a += 360f;
        }
        while (a >= startAngle + 360f) {
            a -= 360f;
        }
        return a < startAngle + sweepAngle;
    }
}
