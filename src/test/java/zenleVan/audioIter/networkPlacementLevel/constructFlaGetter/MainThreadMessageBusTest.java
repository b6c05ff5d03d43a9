/*
 * Checks that EventBus delivers each message to every registered listener on the main looper,
 * whether it is sent with dispatch from a worker thread or with post. It also checks that
 * registration turns away a duplicate and null. The listener records what, args and whether it ran
 * on the main looper, so each string proves both arrival and thread.
 */
package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the bus does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadMessageBusTest {

    @Test
    public void messagesReachEachListenerOnceOnTheMainThread() throws InterruptedException {
        List<String> seen = new ArrayList<>();
        MessageListener listener = (what, args) -> seen.add(what + ":" + args + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        EventBus bus = EventBus.getInstance();
        assertTrue(bus.addListener(listener));
        assertFalse(bus.addListener(listener));
        assertFalse(bus.addListener(null));

        // dispatch runs off the main thread. Delivery is only checked after the main looper is
        // idled.
        Thread worker = new Thread(() -> bus.dispatch(10, "a"));
        worker.start();
        worker.join();
        bus.post(11, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(seen.contains("10:a:true"));
        assertTrue(seen.contains("11:null:true"));
        assertEquals(2, seen.size());

        // After removal, a post that is queued and idled adds nothing, so the count stays at 2.
        assertTrue(bus.removeListener(listener));
        bus.post(12, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }
}
