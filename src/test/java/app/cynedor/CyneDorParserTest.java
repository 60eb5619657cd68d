/*
 * Checks that CyneDorParser.saveAll writes each top-level object of a JSON config into its own
 * private SharedPreferences file, named "app.cynedor." plus the key. The first test expects nested
 * objects flattened into joined keys, each value stored in the type that fits it, arrays stored as
 * string sets and nulls dropped. The second test expects a later call to replace a section
 * wholesale.
 */
package app.cynedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import java.util.Arrays;
import java.util.HashSet;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyneDorParserTest {

    /**
     * Opens the same preferences file the parser is expected to write for a section, so assertions
     * read back what saveAll stored.
     */
    private SharedPreferences section(String name) {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("app.cynedor." + name, Context.MODE_PRIVATE);
    }

    @Test
    public void savesEachSectionFlattenedAndTyped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new CyneDorParser(context).saveAll(new JSONObject(
                "{\"node1\":{\"enabled\":false,\"net\":2,\"big\":12345678901,\"ratio\":0.5,"
                        + "\"unit\":\"E.abc\",\"ads\":{\"banner\":{\"id\":\"x\"}},\"tags\":[\"a\",\"b\",3,\"a\"],"
                        + "\"nothing\":null},\"node2\":{\"extra_ad_splash_type\":\"NATIVE\"}}"));

        SharedPreferences node1 = section("node1");
        assertFalse(node1.getBoolean("enabled", true));
        assertEquals(2, node1.getInt("net", 0));
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647), so it must come back as a
        // long, while 2 fits an int.
        assertEquals(12345678901L, node1.getLong("big", 0));
        assertEquals(0.5f, node1.getFloat("ratio", 0), 0f);
        assertEquals("E.abc", node1.getString("unit", null));
        // The path ads → banner → id is expected as the single key ads_banner_id.
        assertEquals("x", node1.getString("ads_banner_id", null));
        // The expected set holds only "a" and "b": the number 3 is not kept, and the repeated "a"
        // collapses into one entry.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), node1.getStringSet("tags", null));
        assertFalse(node1.contains("nothing"));
        assertEquals("NATIVE", section("node2").getString("extra_ad_splash_type", null));
    }

    @Test
    public void aNewConfigReplacesASectionAndANonObjectSectionIsLeftEmpty() throws Exception {
        CyneDorParser parser = new CyneDorParser(RuntimeEnvironment.getApplication());
        parser.saveAll(new JSONObject("{\"node0\":{\"old\":1},\"node1\":{\"a\":1}}"));
        parser.saveAll(new JSONObject("{\"node0\":{\"new\":2},\"node1\":\"broken\"}"));

        assertFalse(section("node0").contains("old"));
        assertEquals(2, section("node0").getInt("new", 0));
        // A section whose new value is a string rather than an object ends with no keys at all, so
        // the earlier "a" is gone too.
        assertTrue(section("node1").getAll().isEmpty());
    }
}
