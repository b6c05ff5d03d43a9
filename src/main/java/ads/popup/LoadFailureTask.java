/*
 * Handles one failed ad load for a controller. It logs the failure and lets the type's CacheStore
 * absorb it when another load of that type still runs. Otherwise it reports the failure to the
 * engine and to analytics, clears the type's flag and decides on a retry. Types 3, 4 and 5 add to
 * the controller's failure count. When that count reaches the remote maximum, the wait time is
 * non-negative and the fallback mode is not 2, the task either reports failures and calls show2 or
 * resets the wait time. These types are always rescheduled; other types are rescheduled only
 * outside direct mode and when no remote switch suppresses it.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;

class LoadFailureTask implements Runnable {

    /**
     * All fields are final, so each task describes exactly one failure.
     */
    final int placement;
    final int adType;
    final int loadCount;
    final String placementId;
    final String adUnitId;
    final PopupAdController owner;

    LoadFailureTask(PopupAdController controller, int placement, int adType, int loadCount, String placementId, String adUnitId) {
        this.owner = controller;
        this.placement = placement;
        this.adType = adType;
        this.loadCount = loadCount;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(owner.getPlacementKey());
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(placement);
        logBuilder.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}));
        logBuilder.append(adType);
        logBuilder.append(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}));
        logBuilder.append(loadCount);
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(placementId);
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(adUnitId);
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), logBuilder.toString());

        // getSlot gives the CacheStore for this type, or null when the controller keeps none.
        CacheStore currentSlot = owner.getSlot(adType);
        if (currentSlot != null) {
            // Outside direct mode, postLoad parks the retry when another load runs. For example,
            // with running at 2 it returns true, running drops to 1, and the RetryAfterLoadTask
            // runs from end() once that count reaches 0. In direct mode, tryStart only reports
            // whether another load runs, and in that case the failure is dropped with no report
            // and no retry.
            if (!RemoteConfig.isDirectMode()) {
                if (currentSlot.postLoad(new RetryAfterLoadTask(this))) {
                    return;
                }
            } else if (currentSlot.tryStart()) {
                return;
            }
        } else {
            // With no store for the type, only a verbose note is logged and the failure is handled
            // in full below.
            StringBuilder verboseBuilder = new StringBuilder();
            verboseBuilder.append(owner.getPlacementKey());
            verboseBuilder.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}));
            verboseBuilder.append(adType);
            verboseBuilder.append(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), verboseBuilder.toString());
        }

        // loadCount is passed as the engine log level for this report.
        exFrac.logMessageWithTagLevel(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), owner.buildReportJson(placement, adType), loadCount);
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}),
                StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + PopupAdController.getStatusText(adType)
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + owner.getPlacementKey()
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + adUnitId
                        + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}) + loadCount
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + placementId);
        owner.setFlag(adType, false);

        // Types 3 to 5 count towards the failure limit and are always retried.
        if (adType != 3 && adType != 4 && adType != 5) {
            // In direct mode these types get no retry from this task.
            if (!RemoteConfig.isDirectMode()) {
                // Any one clause suppresses the retry. Examples: type 0, 8 or 10 once owner.loaded
                // is true or readFlagOff41 holds; type 1 when isOneTypeEnabled; type 11 when
                // isElevenTypeEnabled; or any type isValidType accepts while readFlagOff19 holds.
                boolean skipRetry = ((RemoteConfig.readFlagOff41() || owner.loaded) && (adType == 0 || adType == 8 || adType == 10))
                        || (RemoteConfig.isOneTypeEnabled() && adType == 1)
                        || (RemoteConfig.isElevenTypeEnabled() && adType == 11)
                        || (RemoteConfig.readFlagOff19() && PopupAdController.isValidType(adType));
                if (skipRetry) {
                    Logger.debug(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            owner.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
                } else {
                    // The retry delay is loadDuration applied to the shared retryBaseMillis.
                    owner.scheduleRetry(placement, adType, owner.loadDuration(PopupAdController.retryBaseMillis));
                }
            }
        } else {
            // The pre-increment counts this failure. With a maximum of 3, the third failure of
            // types 3 to 5 enters here. Because the test is equality, later failures past 3 do not
            // enter again unless failCount is reset elsewhere.
            if ((++owner.failCount == RemoteConfig.getMaxFailCount()) && (owner.rewardedWaitSince >= 0) && (RemoteConfig.getFallbackMode() != 2)) {
                if (owner.rewardedWaiting) {
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
                    // Type 4 is reported only outside secondary mode and type 5 only inside it, so
                    // at most one of the two is reported on a pass.
                    if (owner.hasType3) {
                        owner.reportFailure(-2000, 3);
                    }
                    if (owner.hasType4 && !patternStr.isSecondaryMode()) {
                        owner.reportFailure(-2000, 4);
                    }
                    if (owner.hasVideoType && patternStr.isSecondaryMode()) {
                        owner.reportFailure(-2000, 5);
                    }
                    owner.show2();
                } else {
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}) + owner.rewardedWaiting +
                                    StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + owner.rewardedWaitSince);
                    // Zero keeps the wait time non-negative, so the rewardedWaitSince test still
                    // passes if the count matches again.
                    owner.rewardedWaitSince = 0;
                }
            }
            // Runs for types 3 to 5 whatever the limit check decided.
            owner.scheduleRetry(placement, adType, owner.loadDuration(PopupAdController.retryBaseMillis));
        }
    }
}
