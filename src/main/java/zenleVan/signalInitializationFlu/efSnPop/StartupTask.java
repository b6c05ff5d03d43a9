/*
 * A Runnable that starts an activity's services in a fixed order: the share bridge, then
 * compFaCons, then AdNetworkRegistry preparation and session start. The first two steps each run
 * in their own try block. A failure in either is logged and sent to AnalyticsClient with the error
 * message, and the next step still runs. The two ad steps have no such guard, so an exception
 * there propagates out of run.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.compFaCons;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

/**
 * Starts the services for the activity, reporting failures of each step
 */
class StartupTask implements Runnable {
    final MainActivity activity;

    StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.startShareBridge();
        } catch (Throwable err) {
            // getMessage may return null, and then the concatenated text ends in the word null.
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0x54, new byte[]{}) + err.getMessage());
            AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte)0x54, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0x54, new byte[]{}) + err.getMessage());
        }

        try {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54));
            compFaCons.startWithActivity(activity);
        } catch (Throwable err) {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54) + err.getMessage());
            AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte)0x54, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54) + err.getMessage());
        }

        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x54),
                StringDecryptor.decryptSeededFirst((byte)0x54, new byte[]{}, new byte[]{}));

        // These calls run once both earlier steps have been attempted, whether or not those steps
        // succeeded.
        AdNetworkRegistry.prepare(activity);
        AdNetworkRegistry.startSession(activity);
    }
}
