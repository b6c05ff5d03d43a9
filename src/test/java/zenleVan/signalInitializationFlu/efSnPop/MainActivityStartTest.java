package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cymeLia.subsMem.fontUpdate.HostActivity;
import zenleVan.audioIter.networkPlacementLevel.exFrac;

@RunWith(RobolectricTestRunner.class)
// the manifest's Application stops on a hidden service name first (TrackingApplicationStartTest)
@Config(application = Application.class)
public class MainActivityStartTest {

    @Test
    public void createRegistersTheHostThenStopsWhereTheHiddenServiceNameGivesNoSensorManager() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

        NullPointerException failure = assertThrows(NullPointerException.class, controller::create);

        assertSame(controller.get(), HostActivity.current);
        assertSame(controller.get(), exFrac.getActivity());
        StackTraceElement top = failure.getStackTrace()[0];
        assertEquals("zenleVan.audioIter.networkPlacementLevel.orientation.patternStr", top.getClassName());
        assertEquals("initialize", top.getMethodName());
    }
}
