// Stand-in for the animated pie chart library: the chart config.
package a.h.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Draw the description labels. */
    public boolean n;
    /** Stroke mode: draw slice outlines instead of filled slices. */
    public boolean C;
    /** Label text size in px. */
    public int m = 24;
    /** The slice select listener; may be null. */
    public a.h.a.a.c.a_2<a.h.a.a.d.a_2> s;

    private final List<a.h.a.a.d.a_2> slices = new ArrayList<>();

    /** Adds a slice. */
    public a_2 a(a.h.a.a.d.a_2 info) {
        if (info != null) {
            slices.add(info);
        }
        return this;
    }

    /** The slices added so far, in order. */
    public List<a.h.a.a.d.a_2> slices() {
        return slices;
    }
}
