// Stand-in for the cloud database client: a document key ("collection/document").
package a.d.d.o.f0;

public final class g_2 {
    private final String path;

    public g_2(String collection, String documentId) {
        this.path = collection + "/" + documentId;
    }

    /** The document's path, "collection/document". */
    public String path() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
