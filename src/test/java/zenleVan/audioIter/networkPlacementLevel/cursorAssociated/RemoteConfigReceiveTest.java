/*
 * Checks how this package's RemoteConfig takes a JSON string through scopeRuntimeImp and fires its
 * ready callback. It also checks how the JSON feeds the typed getters of the config package's
 * RemoteConfig, which fall back to their defaults when nothing usable was received. Both classes
 * keep static state, so tearDown clears the callback and the stored JSON after every test.
 */
package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; receiving the config does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigReceiveTest {

    @After
    public void tearDown() {
        RemoteConfig.setReadyCallback(null);
        RemoteConfig.setConfigJson(null);
    }

    /**
     * Idling the main looper after each receipt makes sure that any work the receipt queued there,
     * such as the ready callback, has run before the asserts.
     */
    private static void receive(String json) {
        RemoteConfig.scopeRuntimeImp(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivedJsonIsReadByTheConfigGettersAndTellsTheReadyCallback() {
        final boolean[] ready = {false};
        RemoteConfig.setReadyCallback(() -> ready[0] = true);

        // Values arrive as JSON strings and the getters convert them: "0.25" becomes 0.25f and "7"
        // becomes 7.
        receive("{\"\":\"false\",\"ratio\":\"0.25\",\"rounds\":\"7\",\"label\":\"gold\"}");

        assertTrue(ready[0]);
        // the named getters read their (hidden, hence empty) key from the received JSON before their defaults
        assertFalse(zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.isTenjinEventsEnabled());
        assertEquals(0.25f, zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.getFloat("ratio", 1f), 0f);
        assertEquals(7, zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.getInt("rounds", 1));
        assertEquals("gold", zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.getString("label", "none"));
    }

    @Test
    public void badOrEmptyJsonLeavesTheDefaultsInForce() {
        receive("{\"rounds\":\"7\"}");
        receive("{not json");
        // After this pair of receipts no config is held, and getInt falls back to its default of
        // 1.
        assertNull(RemoteConfig.getConfig());
        assertEquals(1, zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.getInt("rounds", 1));
        assertTrue(zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.isTenjinEventsEnabled());

        // A value that is not a number makes getInt return the passed default, here 3, rather than
        // throw.
        receive("{\"rounds\":\"many\"}");
        assertEquals(3, zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig.getInt("rounds", 3));

        // Empty text leaves no config either.
        receive("");
        assertNull(RemoteConfig.getConfig());
    }
}
