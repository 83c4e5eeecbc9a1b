/*
 * Robolectric test that calls each TextUtils helper once with small fixed inputs and checks the
 * returned string, number or side effect. A change to any helper's arithmetic or formatting fails
 * here first.
 */
package app.text.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The helpers build and compute. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    @Test
    public void helpersBuildAndCompute() {
        assertEquals(11, TextUtils.scaleOffset(7, 3, 2, 1));
        // A null first argument is accepted and still gives a number rather than an exception.
        assertEquals(6, TextUtils.lengthPlus(null, 2));
        assertEquals("row3", TextUtils.strInt("row", 3));
        assertEquals("n4m5", TextUtils.nodePair(16, "n", 4, "m", 5));
        assertEquals("abcd", TextUtils.itemInfoInfoInfo(2, "a", "b", "c", "d").toString());
        StringBuilder builder = new StringBuilder("x");
        // The anonymous implementation answers C and P, and the helper appends them in that order
        // to the builder's existing x.
        assertEquals("xCP", TextUtils.appendValues(new a.d.f.a.a_2() {
            public String C() {
                return "C";
            }

            public String p() {
                return "P";
            }
        }, builder));
        LinkedHashMap<String, a.d.b.b.f.a.x02> map = new LinkedHashMap<>();
        a.d.b.b.f.a.x02 eventData = new a.d.b.b.f.a.x02();
        // The helper must store the last argument in the map under the given key; the check
        // compares against that same instance.
        TextUtils.covert("event", "out", new a.d.b.b.f.a.x02(), "ns", map, "key", eventData);
        assertEquals(eventData, map.get("key"));
        StringBuilder status = new StringBuilder();
        // The text and the suffix reach the consumer joined, giving ok!.
        TextUtils.notifyStatus("ok", "!", status::append);
        assertEquals("ok!", status.toString());
        assertNotNull(TextUtils.cant("no remote", null));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // A list with no adapter and no layout manager still yields a description that names both
        // as null.
        assertTrue(TextUtils.children(list, new StringBuilder()).contains(", adapter:null, layout:null, context:"));
    }
}
