/*
 * Drives periodic sampling: each cycle calls MemoryMonitor.recordSample for the held activity
 * until stop() clears the running flag.
 */
package zenleVan.audioIter.networkPlacementLevel.memory;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

// Records a memory sample every 500 ms while the monitor is running.
class MemorySampleThread extends Thread {
    final Activity activity;

    MemorySampleThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (MemoryMonitor.isRunning()) {
            try {
                // An exception here, including an interrupt during sleep, is only logged and the
                // loop carries on, so only the running flag ends it.
                MemoryMonitor.recordSample(this.activity, "", StringDecryptor.decodeKeyFirst((byte) -86, new byte[]{}, new byte[]{}));
                Thread.sleep(500L);
            } catch (Exception e) {
                Logger.info(MemoryMonitor.logTag, e.getMessage());
            }
        }
    }
}
