// Stand-in for the animated pie chart library: the slice select listener.
package a.h.a.a.c;

public interface a_2<T extends a.h.a.a.d.a_2> {
    /** Called when a slice is tapped: selected is true when it becomes selected, false when cleared. */
    void a(T info, boolean selected);
}
