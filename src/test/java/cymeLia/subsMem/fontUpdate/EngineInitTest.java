package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

// The manifest's TrackingApplication stops on a hidden system service name; the engine bridge does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineInitTest {

    // borderDir looks the audio service up by a hidden (empty) name, gets null and stops there: what it did
    // before that stays done, and the device queries answer from the registered Activity.
    @Test
    public void engineInitStopsAtTheHiddenAudioServiceAndTheDeviceQueriesStillAnswer() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).get();
        // the host registers itself with exFrac first (exFrac.onCreateHooks)
        exFrac.setActivity(host);

        NullPointerException stop = assertThrows(NullPointerException.class, () -> setterNameStream.borderDir(host));
        assertEquals("borderDir", stop.getStackTrace()[0].getMethodName());

        assertSame(host, setterNameStream.getContext());
        assertEquals(host.getResources().getDisplayMetrics().densityDpi, setterNameStream.searchDesignSubroutine());
        assertArrayEquals("é".getBytes(StandardCharsets.UTF_16LE),
                setterNameStream.dataMost("é".getBytes(StandardCharsets.UTF_8), "UTF-8", "UTF-16LE"));
        // the dialog text's charset name is hidden too: nothing reaches the engine
        setterNameStream.sendString("ok");
        // the sensor and clipboard services are looked up by hidden names as well
        assertThrows(NullPointerException.class, setterNameStream::frameworkCharacter);
        assertThrows(NullPointerException.class, () -> setterNameStream.recursivePollPri("copied"));
    }

    @Test
    public void theVersionQueryAnswersTheManifestsVersion() {
        HostActivity.current = Robolectric.buildActivity(HostActivity.class).get();

        assertEquals("1.0", setterNameStream.arrowFeatFramework());
        HostActivity.current = null;
    }
}
