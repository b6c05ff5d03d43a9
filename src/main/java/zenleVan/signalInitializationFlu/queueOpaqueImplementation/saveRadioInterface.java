/*
 * Static helpers that store counters and report them. processCounter either stores a count at once
 * (maxCount 0) or first compares the value already stored under countKey with an encoded form
 * built from maxCount. When that value matches and count has reached maxCount, it stores the count
 * and reports the remainder to AnalyticsClient and exFrac. saveAndNotify writes the encoded count
 * and the raw count, then logs a positive increment. Other entry points post ScrollInitTask,
 * ListRefreshTask or DelayedFlushTask through AdNetworkRegistry.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.annotation.SuppressLint;

import cymeLia.subsMem.fontUpdate.setterNameStream;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;

public class saveRadioInterface extends ClassNameHolder {
    /**
     * Delay for polCombBlock's posted task: 5000 ms, or five seconds.
     */
    private static final int FLUSH_DELAY_MS = 5000;
    private static String TAG = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.saveRadioInterface";
    private static boolean enabled;

    @SuppressLint("NamingConventionWarning")
    public static void bitDirective() {
        Logger.debug(TAG, StringDecryptor.unscramble(
            (byte) -120,
            new byte[]{}
            ,
            new byte[]{}
        ));
        // Hands ScrollInitTask to AdNetworkRegistry.runOnUiThreadSafe rather than running it on
        // the calling thread.
        AdNetworkRegistry.runOnUiThreadSafe(new ScrollInitTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void coverRelRadio() {
    }

    /**
     * With a nonzero maxCount, the increment argument plays no part, and nothing is stored unless
     * both conditions in the comparison below hold.
     */
    public static void processCounter(
        int increment, int count,
        int maxCount,
        String countKey, String userPref,
        String block
    ) {
        try {
            String currentValue;
            // A zero maxCount skips the stored-value check and stores and reports through
            // saveAndNotify at once.
            if (maxCount == 0) {
                saveAndNotify(
                    increment, count, countKey, userPref,
                    block
                );
            } else {
                currentValue = setterNameStream.procExp(countKey, "");
                // The write path runs only when the stored string equals exactly the encoded
                // maxCount form and count is at least maxCount. If either condition fails, nothing
                // is written or reported.
                if (currentValue.equals(AppParams.encode(StringDecryptor.decrypt(
                    new byte[]{}
                    ,
                    new byte[]{},
                    (byte) -120
                ) + maxCount + StringDecryptor.unscramble(
                    (byte) -120,
                    new byte[]{},
                    new byte[]{}
                ))) && (count >= maxCount)) {
                    setterNameStream.reflIfCre(userPref, count);
                    setterNameStream.stackInfrLoop(
                        countKey, AppParams.encode(
                            StringDecryptor.decrypt(
                                new byte[]{},
                                new byte[]{},
                                (byte) -120
                            ) + count + StringDecryptor.unscramble(
                                (byte) -120,
                                new byte[]{},
                                new byte[]{}
                            )
                        )
                    );
                    // Example: with maxCount 10 and count 13, the value 13 is stored under both
                    // keys, and 3 is sent as the analytics value and logged.
                    count = count - maxCount;
                    AnalyticsClient.trackEvent(StringDecryptor.unscramble(
                        (byte) -120,
                        new byte[]{}
                        ,
                        new byte[]{}
                    ), count + "");
                    exFrac.logMessageWithTagLevel(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{},
                        (byte) -120
                    ), block, count);
                }
            }
        } catch (Exception ex) {
            // An exception from reading, encoding or writing is logged by its message alone and
            // not rethrown.
            Logger.info(TAG, ex.getMessage());
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static void endPartialInc() {
        AdNetworkRegistry.runOnUiThreadSafe(new ListRefreshTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void hasItStri() {
    }

    private static void resetPending() {
    }

    private static void clearPending() {
    }

    /**
     * Writes the encoded count under countKey and the raw count under userPref, in that order.
     */
    public static void saveAndNotify(int increment, int count, String countKey, String userPref, String block) {
        setterNameStream.stackInfrLoop(
            countKey, AppParams.encode(
                StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{},
                    (byte) -120
                ) + count + StringDecryptor.unscramble(
                    (byte) -120,
                    new byte[]{},
                    new byte[]{}
                )
            )
        );
        setterNameStream.reflIfCre(userPref, count);
        // An increment of zero or less still stores both values but skips the log call.
        if (increment > 0) {
            exFrac.logMessageWithTagLevel(StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{},
                (byte) -120
            ), block, increment);
        }
    }

    static void flushPending() {
        clearPending();
    }

    @SuppressLint("NamingConventionWarning")
    public static void mouseCollection() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void polCombBlock() {
        // Posts DelayedFlushTask on the UI side after FLUSH_DELAY_MS instead of running it now.
        AdNetworkRegistry.postDelayedOnUi(new DelayedFlushTask(), FLUSH_DELAY_MS);
    }

    @SuppressLint("NamingConventionWarning")
    public static boolean precPo() {
        return false;
    }

}
