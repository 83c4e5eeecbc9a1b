// Stand-in for the cloud database client: a field path (dotted segments).
package a.d.d.o.f0;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    private final List<String> segments;

    public j_2(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    /** Whether this path is a prefix of {@code other}, or equal to it. */
    public boolean C(j_2 other) {
        return segments.size() <= other.segments.size()
                && other.segments.subList(0, segments.size()).equals(segments);
    }

    /** The canonical dotted string. */
    public String p() {
        return String.join(".", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && ((j_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
