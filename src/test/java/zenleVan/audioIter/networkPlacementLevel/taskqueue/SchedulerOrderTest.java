/*
 * Drives the Scheduler singleton on Robolectric's main looper and checks the order and conditions
 * in which its queued Runnables run. Tasks are added with the static enqueue, the loop begins with
 * start and advances when the looper is idled, and each task appends its name to ran so the order
 * can be compared. The flags tried here decide urgency, waiting while paused, and whether a throw
 * stops the queue. tearDown resets the singleton so no queue or pause leaks into the next test.
 */
package zenleVan.audioIter.networkPlacementLevel.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the task queue does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulerOrderTest {
    /**
     * Per-test record of task names in the order they ran; each test object gets a fresh list.
     */
    private final List<String> ran = new ArrayList<>();

    @After
    public void tearDown() {
        // The singleton outlives a test, so its queue, pause and running state are cleared here.
        Scheduler.getInstance().reset();
    }

    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    private static void idle() {
        // Runs everything posted to the main looper, which is where the scheduler's work is
        // carried out in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void urgentTasksRunFirstByPriorityThenTheRestInArrivalOrder() {
        // Two plain tasks, two urgent ones with priorities 5 and 1, and a null urgent task, mixed
        // so that arrival order differs from the expected run order.
        Scheduler.enqueue(record("plain1"), 0, false, false, false);
        Scheduler.enqueue(record("urgent5"), 5, true, false, false);
        Scheduler.enqueue(record("plain2"), 0, false, false, false);
        Scheduler.enqueue(record("urgent1"), 1, true, false, false);
        // The null task leaves no entry in ran, and the queue still ends empty.
        Scheduler.enqueue(null, 0, true, false, false);

        Scheduler scheduler = Scheduler.getInstance();
        scheduler.start();
        idle();

        // Urgent tasks come first, lower number first (1 before 5), then the plain ones as they
        // arrived.
        assertEquals(Arrays.asList("urgent1", "urgent5", "plain1", "plain2"), ran);
        assertTrue(Scheduler.isEmpty());
        // Once the queue is drained, the scheduler no longer reports itself running.
        assertFalse(scheduler.isRunning());
    }

    @Test
    public void whilePausedRetryableTasksWaitForResume() {
        Scheduler scheduler = Scheduler.getInstance();
        // Pausing before start holds back both the retryable task and the plain one queued after
        // it.
        scheduler.pause();
        Scheduler.enqueue(record("parked"), 3, false, true, false);
        Scheduler.enqueue(record("after"), 0, false, false, false);
        scheduler.start();
        idle();
        assertTrue(ran.isEmpty());
        // Both tasks are still queued, so nothing was dropped while paused.
        assertEquals(2, scheduler.getQueue().size());

        scheduler.resume();
        idle();
        assertEquals(Arrays.asList("parked", "after"), ran);
    }

    @Test
    public void aFailingTaskStopsTheQueueUnlessItMayBeCancelled() {
        // The last flag true lets this throw be passed over, so next still runs.
        Scheduler.enqueue(() -> { throw new IllegalStateException("tolerated"); }, 0, false, false, true);
        Scheduler.enqueue(record("next"), 0, false, false, false);
        // This throw has the last flag false: it ends the run and reaches the test through the
        // looper.
        Scheduler.enqueue(() -> { throw new IllegalStateException("fatal"); }, 0, false, false, false);
        Scheduler.enqueue(record("never"), 0, false, false, false);
        Scheduler scheduler = Scheduler.getInstance();
        try {
            scheduler.start();
            idle();
            fail("the failing task should surface");
        } catch (RuntimeException expected) {
            // the looper hands the task's failure on
        }
        idle();
        assertEquals(Arrays.asList("next"), ran);
        // Neither a further idle nor calling processNext by hand runs never, so the queue stays
        // stopped after the failure.
        scheduler.processNext();
        idle();
        assertEquals(Arrays.asList("next"), ran);
    }
}
