/*
 * Builds the manifest's TrackingApplication by hand on the base context of Robolectric's plain
 * Application. It then checks that onCreate throws a NullPointerException whose top frame is
 * TrackingApplication.getProcessName, the stop the other tests' @Config comments refer to.
 */
package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.app.Instrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// TrackingApplication stops in onCreate (shown below), so Robolectric gets a plain one and the test makes the real one
@Config(application = Application.class)
public class TrackingApplicationStartTest {

    @Test
    public void onCreateStopsWhereTheHiddenServiceNameGivesNoActivityManager() throws Exception {
        // Instrumentation.newApplication creates and attaches the application without running
        // onCreate, so assertThrows below can catch the failure.
        Application app = Instrumentation.newApplication(TrackingApplication.class,
                RuntimeEnvironment.getApplication().getBaseContext());

        NullPointerException failure = assertThrows(NullPointerException.class, app::onCreate);

        // Frame 0 is where the exception was raised, so checking its class and method pins the
        // failure to getProcessName itself rather than to something it calls.
        StackTraceElement top = failure.getStackTrace()[0];
        assertEquals(TrackingApplication.class.getName(), top.getClassName());
        assertEquals("getProcessName", top.getMethodName());
    }
}
