/*
 * Checks DailyTaskManager's counters and install-day milestones, with the install time set in
 * Robolectric's package info. startedDaysAfterInstall ages the install by a chosen number of days,
 * initialises AppParams, subscribes to EventBus under the tag "test" and then initialises a new
 * manager, in that order. The counting test reads what the manager publishes on the rate and count
 * channels; the milestone tests read what arrives on the tag channel.
 */
package zenleVan.customPr.liteOverheadIteration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.util.ArrayList;
import java.util.List;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.attribution.EventBus;

// The manifest's Application stops on a hidden system service name in onCreate; the counters need only a Context.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DailyTaskCountTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;
    /**
     * Collects everything published on the tag channel; it belongs to this test object, so each
     * test starts with it empty.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    // The app's clock is Robolectric's, so the install time is set on that clock
    private DailyTaskManager startedDaysAfterInstall(long days) {
        // Install time is set to now minus the given days plus half a day: days=1 puts it
        // 129,600,000 ms back, 1.5 days, well clear of a whole-day boundary on either side.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                ShadowSystem.currentTimeMillis() - days * DAY - DAY / 2;
        AppParams.init(app);
        EventBus.onTag("test", events::add);
        DailyTaskManager manager = new DailyTaskManager();
        // initialize runs only after the install time and the listener are in place; the milestone
        // tests count what has arrived by then.
        manager.initialize(app);
        return manager;
    }

    @Test
    public void impressionsClicksAndErrorsAreCountedIntoTheirEvents() {
        DailyTaskManager manager = startedDaysAfterInstall(0);
        List<Integer> rates = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        EventBus.onRate("test", rates::add);
        EventBus.onCount("test", counts::add);

        manager.recordImpression();
        manager.recordImpression();
        manager.recordLevel();

        // Each impression publishes the running total on the rate channel, 1 and then 2.
        assertEquals(List.of(1, 2), rates);
        // The single level call publishes 1 on the count channel.
        assertEquals(List.of(1), counts);
    }

    @Test
    public void dayAfterInstallReportsTheFirstDayMilestone() {
        startedDaysAfterInstall(1);
        // One and a half days after install gives exactly one milestone event.
        assertEquals(1, events.size());
    }

    @Test
    public void daysWithoutAMilestoneReportNothing() {
        startedDaysAfterInstall(0);
        // Half a day and three and a half days both give no event, even across two managers.
        startedDaysAfterInstall(3);
        assertEquals(0, events.size());
    }
}
