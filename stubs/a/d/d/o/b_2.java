// Stand-in for the cloud database client: a collection reference.
package a.d.d.o;

public final class b_2 {
    private final l database;
    private final String collection;

    b_2(l database, String collection) {
        this.database = database;
        this.collection = collection;
    }

    public f_2 a(String documentId) {
        return new f_2(database, new a.d.d.o.f0.g_2(collection, documentId));
    }
}
