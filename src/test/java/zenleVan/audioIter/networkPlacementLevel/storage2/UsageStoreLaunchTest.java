/*
 * Checks that a first activity, started after AppParams is initialised, gets a usage record whose
 * id and timestamp are filled and whose version matches AppParams' version code.
 */
package zenleVan.audioIter.networkPlacementLevel.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zenleVan.audioIter.networkPlacementLevel.AppParams;

// The manifest's TrackingApplication stops on a hidden system service name; its parameters' init is done here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageStoreLaunchTest {

    @Test
    public void theFirstActivityGetsAUsageRecordForThisVersion() {
        // AppParams is set up from the application before the store, since the version assertion
        // reads AppParams.getVersionCode.
        AppParams.init(RuntimeEnvironment.getApplication());
        // Only create() is run; that is enough for UsageStore.init to build the record.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UsageStore.init(activity, null);

        UsageRecord record = UsageStore.getRecord();
        assertFalse(TextUtils.isEmpty(record.getUniqueId()));
        assertFalse(TextUtils.isEmpty(record.getTimestamp()));
        // The record keeps the version as text, so the int code is turned into a String before
        // comparing.
        assertEquals(String.valueOf(AppParams.getVersionCode()), record.getVersion());
    }
}
