package app.sdk.core;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.storage2.UsageRecord;
import zenleVan.audioIter.networkPlacementLevel.storage2.UsageStore;

/**
 * The app's usage figures: how often it was launched (the usage record) and when it was installed.
 */
public final class AppStats {
    private AppStats() {
    }

    // 0 while no usage record is loaded or its count is not a number
    public static int getLaunchCount() {
        UsageRecord record = UsageStore.getRecord();
        if (record == null) {
            return 0;
        }
        try {
            return Integer.parseInt(record.getLaunchCount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long getStartTime() {
        return AppParams.getStartTime();
    }
}
