// Stand-in for the cloud database client: a public field path.
package a.d.d.o;

import java.util.Arrays;
import java.util.List;

public final class j_2 {
    final List<String> segments;

    private j_2(List<String> segments) {
        this.segments = segments;
    }

    /** The path of a field name; dots separate nested fields. */
    public static j_2 a(String fieldName) {
        return new j_2(Arrays.asList(fieldName.split("\\.", -1)));
    }
}
