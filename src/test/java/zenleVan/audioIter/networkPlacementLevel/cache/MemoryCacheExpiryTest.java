/*
 * Checks the static CacheManager facade over a MemoryCache. It covers per-entry lifetimes measured
 * on Robolectric's system clock, nulls being left out, removal, a size-bounded delegate that
 * evicts by recent use, and CryptoUtil's hex parsing. The manager's state is static and outlives a
 * test, so tearDown resets it after each one.
 */
package zenleVan.audioIter.networkPlacementLevel.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// The manifest's TrackingApplication stops on a hidden system service name; the caches do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryCacheExpiryTest {

    @After
    public void tearDown() {
        // Both calls undo the static state a test leaves behind. Without them, entries or the
        // two-entry delegate would carry into the next test.
        CacheManager.setDelegate(null);
        CacheManager.clear();
    }

    @Test
    public void entriesLiveUntilTheirTimeToLiveEnds() {
        CacheManager.put("forever", "a");
        CacheManager.put("hour", "b", TimeConstants.SECONDS_PER_HOUR);
        // A lifetime of 0 still lets the entry be read while the clock stands still; one second
        // later it is gone.
        CacheManager.put("now", "c", 0);
        // The null value is not stored, so four puts give a size of 3.
        CacheManager.put("nothing", null);
        assertEquals(3, CacheManager.size());

        assertEquals("c", CacheManager.get("now"));

        // the clock of the instrumented code moves with the looper
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals("a", CacheManager.get("forever"));
        assertEquals("b", CacheManager.get("hour"));
        assertEquals("gone", CacheManager.get("now", "gone"));
        // an expired entry is dropped when it is read
        assertEquals(2, CacheManager.size());

        // One hour on top of the earlier second takes "hour" past its lifetime of SECONDS_PER_HOUR
        // seconds. remove then hands back the value it took out, which empties the cache.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(TimeConstants.SECONDS_PER_HOUR));
        assertNull(CacheManager.get("hour"));
        assertEquals("a", CacheManager.remove("forever"));
        assertEquals(0, CacheManager.size());
    }

    @Test
    public void aSizedCacheDropsItsLeastRecentlyUsedEntry() {
        MemoryCache small = MemoryCache.getInstanceWithSize(2);
        CacheManager.setDelegate(small);
        CacheManager.put("one", 1);
        CacheManager.put("two", 2);
        // Reading "one" makes "two" the least recently used of the two slots, so putting "three"
        // evicts "two".
        assertEquals(Integer.valueOf(1), CacheManager.get("one"));
        CacheManager.put("three", 3);
        assertNull(CacheManager.get("two"));
        assertEquals(Integer.valueOf(1), CacheManager.get("one"));
        assertEquals(2, CacheManager.size(small));
    }

    @Test
    public void hexTextBecomesTheBytesOfTheEncryptedAsset() {
        // Hex digits of either case become one byte per pair: "0aFF10" gives 0x0a, 0xff and 0x10.
        // Empty text gives null, not an empty array.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff, 0x10}, CryptoUtil.hexToBytes("0aFF10"));
        assertNull(CryptoUtil.hexToBytes(""));
    }
}
