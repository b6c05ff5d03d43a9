/*
 * Runnable that sleeps 1.5 seconds and then exits the app through ActivityStackManager;
 * RemoteConfig decides whether every Activity is finished.
 */
package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.common.ui.ActivityStackManager;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 延迟执行任务
 */
class DelayedExitTask implements Runnable {
    @Override
    public void run() {
        try {
            // The sleep blocks the running thread, so run this off the UI thread.
            Thread.sleep(1500);
        } catch (InterruptedException ie) {
            // An interrupt is only logged and the exit still follows at once.
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}),
                    ie.getMessage());
        }

        ActivityStackManager.getInstance().exitApp(null, RemoteConfig.readFinishAllOnExit());
    }
}
