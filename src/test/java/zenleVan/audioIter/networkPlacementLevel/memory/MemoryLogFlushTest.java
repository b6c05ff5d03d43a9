package zenleVan.audioIter.networkPlacementLevel.memory;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the log flush does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryLogFlushTest {

    @Test
    public void stopEndsTheFlushThreadEvenWhenAFlushFails() throws Exception {
        MemoryMonitor.logEnabled = true;
        MemoryMonitor.running = true;
        MemoryMonitor.pendingLogs = new ArrayList<String>(Collections.singletonList("line")) {
            @Override
            public Iterator<String> iterator() {
                MemoryMonitor.stop(); // the activity pauses while the sampler adds a line
                throw new ConcurrentModificationException();
            }
        };
        LogFlushThread thread = new LogFlushThread(null);
        thread.start();
        thread.join(3000);
        boolean alive = thread.isAlive();
        MemoryMonitor.logEnabled = false; // ends a thread that stop() did not end
        thread.join(3000);
        MemoryMonitor.pendingLogs = null;
        assertFalse(alive);
    }
}
