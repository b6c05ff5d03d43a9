/*
 * Decides at startup whether the analytics privacy flag is set on the given activity, then logs
 * the decision. When the file at Logger.getLogPath is absent, the flag is set to true. When the
 * file exists, the flag is true only while AppParams.isWithinFirstDay reports true, and false
 * afterwards. Any Throwable along the way is caught, logged and sent as an analytics event with
 * its message, so run never lets a failure escape to the thread that calls it.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import java.io.File;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;

class InitTask implements Runnable {
    /**
     * Activity used both to locate the log file and as the context passed to AnalyticsClient.
     */
    final MainActivity context;

    InitTask(MainActivity mainActivity) {
        context = mainActivity;
    }

    @Override
    public void run() {
        try {
            // A missing log file is handled like a fresh install: the flag is set to true without
            // consulting the first-day check.
            if (!new File(Logger.getLogPath(context)).exists()) {
                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84));
                AnalyticsClient.setPrivacyFlag(context, true);
                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                        StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 84, new byte[]{}));
            } else {
                Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84));
                // With the log file present, the flag depends on time: true inside the first day,
                // false after it.
                if (AppParams.isWithinFirstDay()) {
                    AnalyticsClient.setPrivacyFlag(context, true);
                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 84, new byte[]{}));
                } else {
                    AnalyticsClient.setPrivacyFlag(context, false);
                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84));
                }
            }
        } catch (Throwable e) {
            // Catches Throwable rather than only Exception, so errors from file access or the
            // analytics client also end here; a null e.getMessage() is appended as the text
            // "null".
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 84, new byte[]{}) + e.getMessage());
            AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte) 84,
                            new byte[]{},
                            new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 84) + e.getMessage());
        }
    }
}
