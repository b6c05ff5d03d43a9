/*
 * Checks that saveRadioInterface.processCounter writes one counter in encoded form to the named
 * preference store and another as a plain int. Each call also adds one task to the engine queue,
 * which the test captures in a list, and a threshold event reaches the "counters" listener only on
 * the second call. Last, the test checks that bitDirective copies HostActivity.current into
 * AdNetworkRegistry.currentActivity. tearDown undoes each piece of static state the test sets, so
 * later tests start from the same point.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.preference.PreferenceManager;

import cymeLia.subsMem.fontUpdate.HostActivity;
import cymeLia.subsMem.fontUpdate.setterNameStream;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;

/** The engine's counters (saveRadioInterface): stored and reported. */
// The app's Application stops on hidden strings; its store set-up (AppParams.init) is done here.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CounterPersistenceTest {
    @After
    public void tearDown() throws Exception {
        // Drops the list-backed queue set in the test, so engine tasks from later tests do not
        // land in this test's list.
        exFrac.setTaskQueue(null);
        // Replaces the recording listener with one that overrides nothing, so later events no
        // longer reach this test's list.
        AppEventDispatcher.registerListener("counters", new AppEventListener() { });
        // storeName is static, because set is called with a null target, so without this reset its
        // value would carry into later tests in the same JVM.
        Field name = setterNameStream.class.getDeclaredField("storeName");
        name.setAccessible(true);
        name.set(null, "");
    }

    @Test
    public void countsAreStoredAndAThresholdIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        AppParams.init(app);
        // The store is named by config under a hidden key (read as ""): the test names it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("", "counters").commit();
        List<Runnable> engineLog = new ArrayList<>();
        exFrac.setTaskQueue(engineLog::add);
        List<String> events = new ArrayList<>();
        AppEventDispatcher.registerListener("counters", new AppEventListener() {
            @Override
            public void onEvent(String event, String detail) {
                events.add(detail);
            }
        });

        // First call: "coins" is compared in its encoded form, "total" holds 3 as a plain int, and
        // one task has gone to the engine queue.
        saveRadioInterface.processCounter(2, 3, 0, "coins", "total", "shop");
        assertEquals(AppParams.encode("3"), setterNameStream.procExp("coins", ""));
        assertEquals(3, setterNameStream.drIf("total", 0));
        assertEquals(1, engineLog.size());

        // Second call raises "total" from 3 to 5. It is the first call to fire an event, with
        // detail "2", and it queues a second engine task.
        saveRadioInterface.processCounter(1, 5, 3, "coins", "total", "shop");
        assertEquals(5, setterNameStream.drIf("total", 0));
        assertEquals(List.of("2"), events);
        assertEquals(2, engineLog.size());

        // The activity is only built, not created, which is enough because only its identity is
        // compared.
        HostActivity host = Robolectric.buildActivity(HostActivity.class).get();
        HostActivity.current = host;
        saveRadioInterface.bitDirective();
        assertSame(host, AdNetworkRegistry.currentActivity);
        // current is static and is cleared so the built activity does not leak into other tests.
        HostActivity.current = null;
    }
}
