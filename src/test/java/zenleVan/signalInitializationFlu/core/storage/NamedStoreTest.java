/*
 * Checks the KeyValueStore that ConfigRegistry hands out per name, backed by SharedPreferences
 * files of that name. Values of each type are written and then read through a second handle, and
 * lookups under another name see nothing. An optional last flag on a getter allows reading a value
 * stored as another type, and with the static enabled flag on, neither the key nor the value
 * appears as written in the raw file. setUp initialises the registry with the application context;
 * tearDown switches the flag back off.
 */
package zenleVan.signalInitializationFlu.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;

// The manifest's Application stops on a hidden system service name in onCreate; this job needs only a Context.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NamedStoreTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The registry is set up before any getConfigValues call.
        ConfigRegistry.init(context);
    }

    @After
    public void tearDown() {
        // The flag is static, so leaving it on would change every later test.
        StoreObfuscation.enabled = false;
    }

    @Test
    public void storesValuesUnderTheirOwnName() {
        KeyValueStore store = ConfigRegistry.getConfigValues("scores");
        store.putString("player", "ann");
        store.putInt("level", 4);
        store.putBoolean("sound", true);
        store.putLong("since", 123456789012L);

        // A second handle for "scores" sees the writes, so they are not private to one handle.
        KeyValueStore again = ConfigRegistry.getConfigValues("scores");
        assertEquals("ann", again.getString("player", null));
        assertEquals(4, again.getInt("level", 0));
        assertTrue(again.getBoolean("sound", false));
        assertEquals(123456789012L, again.getLong("since", 0L));
        // The same key under another name gives the default.
        assertEquals("none", ConfigRegistry.getConfigValues("other").getString("player", "none"));

        again.remove("player");
        // A removal through one handle shows in the other.
        assertEquals("none", store.getString("player", "none"));
    }

    @Test
    public void readsAnotherTypeWhenAskedFromString() {
        KeyValueStore store = ConfigRegistry.getConfigValues("mixed");
        store.putInt("count", 5);
        store.putString("number", "7");
        store.putString("word", "abc");

        // With true, the int 5 comes back as the text "5"; without it, the type mismatch gives the
        // default "x".
        assertEquals("5", store.getString("count", "x", true));
        assertEquals("x", store.getString("count", "x"));
        // Likewise "7" parses to 7 only with true; "abc" cannot be parsed, so even with true the
        // default 9 is returned.
        assertEquals(7, store.getInt("number", 0, true));
        assertEquals(0, store.getInt("number", 0));
        assertEquals(9, store.getInt("word", 9, true));
    }

    @Test
    public void obfuscatedModeHidesKeysAndValuesAndReadsThemBack() {
        StoreObfuscation.enabled = true;
        KeyValueStore store = ConfigRegistry.getConfigValues("secret");
        store.putString("token", "abc-123");
        store.putInt("tries", 3);

        // The raw file is opened under the same name to see what was actually written.
        SharedPreferences raw = context.getSharedPreferences("secret", Context.MODE_PRIVATE);
        assertFalse(raw.contains("token"));
        assertFalse(raw.getAll().containsValue("abc-123"));
        assertEquals("abc-123", store.getString("token", null));
        assertEquals(3, store.getInt("tries", 0));
        // A missing key still yields the caller's default in this mode.
        assertEquals("fallback", store.getString("missing", "fallback"));

        store.remove("token");
        assertEquals("gone", store.getString("token", "gone"));
        // Only the tries entry remains, so remove found the stored form of token.
        assertEquals(1, raw.getAll().size());
    }
}
