/*
 * Checks that a key and value sent through setterNameStream's listener come out at
 * AppEventDispatcher's registered listeners. The test records each event a listener receives,
 * installs a StateListener on setterNameStream, and calls onTextChanged on the listener that
 * getListener returns. It then expects exactly one recorded entry.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cymeLia.subsMem.fontUpdate.setterNameStream;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventDispatcher;
import zenleVan.audioIter.networkPlacementLevel.analytics.AppEventListener;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so this runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class KeyValueForwardTest {

    @Test
    public void aKeyAndValueFromTheEngineReachTheAppsEventListeners() {
        final List<String> seen = new ArrayList<>();
        AppEventDispatcher.registerListener("billing-test", new AppEventListener() {
            @Override
            public void onEvent(String event, String detail) {
                // Joining event and detail into one string lets the final check cover both
                // arguments and the call count in one list comparison.
                seen.add(event + "=" + detail);
            }
        });
        setterNameStream.setListener(new StateListener());

        setterNameStream.getListener().onTextChanged("level", "12");

        assertEquals(Collections.singletonList("level=12"), seen);
    }
}
