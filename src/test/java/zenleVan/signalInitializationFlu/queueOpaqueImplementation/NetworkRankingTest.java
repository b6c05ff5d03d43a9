/*
 * Checks how AdNetworkRegistry orders two RecordingNetwork controllers: compFaCons supplies a
 * target count per network, and getPendingItems ranks networks by their shown totals against those
 * counts. The ranked show then picks the top network that answers ready, and
 * PlacementSelector.selectBest runs a price auction over the controllers. setUp fills the static
 * registry with "first" and "second", prepares it on a fresh activity and attaches each network.
 * tearDown clears initialized and the map so no test sees another's networks.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ads.popup.RecordingNetwork;
import ads.popup.TaskStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.exportEquSave.TrackingApplication;

/** The networks' ranking from the engine's counts, the price auction, and the ranked show. */
// The app's Application stops on hidden strings; these jobs start from the engine's and the ads' calls.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetworkRankingTest {
    private RecordingNetwork first;
    private RecordingNetwork second;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackingApplication.currentActivity = activity;
        AdNetworkRegistry.moduleMap.clear();
        AdNetworkRegistry.dataHolder = null;
        first = new RecordingNetwork("first");
        second = new RecordingNetwork("second");
        AdNetworkRegistry.moduleMap.put("first", first);
        AdNetworkRegistry.moduleMap.put("second", second);
        AdNetworkRegistry.prepare(activity);
        first.attach(activity);
        second.attach(activity);
    }

    @After
    public void tearDown() {
        AdNetworkRegistry.initialized = false;
        AdNetworkRegistry.moduleMap.clear();
    }

    private static List<String> names(List<TaskStats> stats) {
        List<String> names = new ArrayList<>();
        for (TaskStats stat : stats) {
            names.add(stat.getName());
        }
        return names;
    }

    @Test
    public void rankingPutsTheNetworkShownLessThanItsShareFirst() {
        Map<String, Integer> counts = new HashMap<>();
        counts.put("first", 3);
        counts.put("second", 1);
        counts.put("idle", 0);
        // Counts of 3, 1 and 0 are given. "idle", with count 0 and no registered network, is
        // absent, and with no shows yet "first" (3 of 4) leads.
        compFaCons.applyPriorities(counts);

        List<TaskStats> ranked = AdNetworkRegistry.getPendingItems();
        assertEquals(List.of("first", "second"), names(ranked));
        // Three counted shows bring "first" to its full 3 while "second" is still at 0 of 1, so
        // "second" moves ahead.
        for (int i = 0; i < 3; i++) {
            ranked.get(0).incrementTotal();
        }
        assertEquals(List.of("second", "first"), names(AdNetworkRegistry.getPendingItems()));

        // Setting the count of "second" to 0 drops it from the ranking.
        counts.put("second", 0);
        compFaCons.applyPriorities(counts);
        assertEquals(List.of("first"), names(AdNetworkRegistry.getPendingItems()));
    }

    @Test
    public void rankedModeShowsOnTheTopReadyNetworkAndCountsTheShow() {
        // "second" gets the larger count with ranking on, and both networks answer ready for 2 at
        // price 0.
        compFaCons.putCount("first", 1);
        compFaCons.putCount("second", 3);
        compFaCons.useRanking(true, 0);
        first.answer(2, 0d);
        second.answer(2, 0d);

        rawInfr.linkReCopy(1, 3);

        // The single show goes to "second" and records 2, while getItems still lists "first"
        // ahead; so the pick follows the counts, not getItems' order.
        assertEquals(List.of(2), second.shows);
        assertTrue(first.shows.isEmpty());
        assertEquals(List.of("first", "second"), names(AdNetworkRegistry.getItems()));
    }

    @Test
    public void auctionTakesTheHighestPositivePrice() {
        final List<String> chosen = new ArrayList<>();
        RequestHolder holder = new RequestHolder();
        holder.label = "interstitial";
        // Min and max both come from the controller's getBestPrice(2), and the target records the
        // chosen network's placement key.
        holder.session = new BoundsCreator() {
            @Override
            public Bounds apply(ads.popup.PopupAdController controller) {
                Bounds bounds = new Bounds();
                bounds.setMin(controller.getBestPrice(2));
                bounds.setMax(controller.getBestPrice(2));
                return bounds;
            }
        };
        holder.target = new NoOpAdConsumer() {
            @Override
            public void accept(ads.popup.PopupAdController controller) {
                chosen.add(controller.getPlacementKey());
            }
        };

        // With no answer, and then with "first" answering at price 0, no network qualifies and
        // selectBest returns false.
        assertFalse(PlacementSelector.selectBest(new RequestHolder[]{holder}, "auction"));
        first.answer(2, 0d);
        assertFalse(PlacementSelector.selectBest(new RequestHolder[]{holder}, "auction"));

        // Prices 0.9 and 1.4 are offered, and the higher one, from "second", is the only one
        // accepted.
        first.answer(2, 0.9d);
        second.answer(2, 1.4d);
        assertTrue(PlacementSelector.selectBest(new RequestHolder[]{holder}, "auction"));
        assertEquals(List.of("second"), chosen);
    }
}
