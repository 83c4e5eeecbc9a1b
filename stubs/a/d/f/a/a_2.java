// Stand-in for a library item type whose two texts TextUtils appends.
package a.d.f.a;

public interface a_2 {
    String C();

    String p();
}
