// Stand-in for a callback type of the cloud client that TextUtils notifies with a status text.
package a.d.d.j.e;

public interface b_2 {
    void b(String status);
}
