/*
 * Checks that the engine's typed setting calls for int, string, boolean and double values write to
 * and read from one SharedPreferences store whose name is read from the app's default preferences.
 * Before each test, setUp initialises AppParams with the application and calls applyDefaultFont. A
 * test that puts the store name in place before its first write gets its values back, can remove
 * one key, and can clear the rest. A test that skips that step gets only the caller's defaults.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.AppParams;

// The manifest's TrackingApplication stops on a hidden system service name; the settings do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineSettingsTest {
    /**
     * The Robolectric application, used both to seed the store name and to open the named store
     * directly.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppParams.init(app);
        setterNameStream.applyDefaultFont();
    }

    // The store's name is a bundled default under a hidden key; here the app's defaults hold one.
    private void bundleStoreName() {
        // commit() writes synchronously, so the engine's next setting call already finds the name
        // "engine".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("", "engine").commit();
    }

    @Test
    public void theEngineKeepsItsSettingsInTheNamedStore() {
        // The name must be in place before the first write, or nothing is kept, as the last test
        // shows.
        bundleStoreName();

        setterNameStream.reflIfCre("coins", 12);
        setterNameStream.stackInfrLoop("name", "ada");
        setterNameStream.locPixe("sound", true);
        setterNameStream.messagePo("speed", 1.5);

        assertEquals(12, setterNameStream.drIf("coins", 0));
        assertEquals("ada", setterNameStream.procExp("name", ""));
        assertTrue(setterNameStream.dirMet("sound", false));
        // The double is compared within 0.0001.
        assertEquals(1.5, setterNameStream.direModeling("speed", 0), 0.0001);
        // Opening "engine" with mode 0 directly proves the values went to that file and not to the
        // default preferences.
        assertFalse(app.getSharedPreferences("engine", 0).getAll().isEmpty());

        setterNameStream.radiPairDirectory("coins");
        // A default of -1 rather than 0 tells a removed key apart from a stored value.
        assertEquals(-1, setterNameStream.drIf("coins", -1));
        assertEquals("ada", setterNameStream.procExp("name", ""));

        setterNameStream.clearConfigValues();
        assertEquals("", setterNameStream.procExp("name", ""));
    }

    @Test
    public void withoutAStoreNameNothingIsKept() {
        setterNameStream.reflIfCre("coins", 12);

        // Without the store name, the read returns the default 0, not 12.
        assertEquals(0, setterNameStream.drIf("coins", 0));
    }
}
