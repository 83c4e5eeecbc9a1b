// Stand-in for the animated pie chart library: one slice's data.
package a.h.a.a.d;

public interface a_2 {
    /** The slice value; its share of the total sets the sweep. */
    double a();

    /** The description drawn as the slice label. */
    String b();

    /** The slice colour. */
    int c();
}
