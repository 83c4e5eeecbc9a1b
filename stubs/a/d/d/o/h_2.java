// Stand-in for the cloud database client: an event listener.
package a.d.d.o;

public interface h_2 {
    void a(Object value, m error);
}
