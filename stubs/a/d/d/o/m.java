// Stand-in for the cloud database client: the database exception.
package a.d.d.o;

public class m extends Exception {
    private static final long serialVersionUID = 1L;

    public m(String message) {
        super(message);
    }
}
