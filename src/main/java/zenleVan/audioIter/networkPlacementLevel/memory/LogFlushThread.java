/*
 * Drains MemoryMonitor.pendingLogs into the log file on a 500 ms cycle while the sampler thread
 * fills that list.
 */
package zenleVan.audioIter.networkPlacementLevel.memory;

import android.app.Activity;

import java.util.List;

import zenleVan.signalInitializationFlu.logging.Logger;

// Writes the queued lines to the log file every 500 ms.
class LogFlushThread extends Thread {
    final Activity activity;

    LogFlushThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both flags are read once per cycle, so after stop() the loop ends after its current
        // pass; with logging off it exits at once.
        while (MemoryMonitor.isRunning() && MemoryMonitor.logEnabled) {
            try {
                List<String> list = MemoryMonitor.pendingLogs;
                if (list != null && list.size() > 0) {
                    String logs = "";
                    // the sampler adds its lines under the same lock (MemoryMonitor.recordSample)
                    synchronized (MemoryMonitor.class) {
                        for (String next : MemoryMonitor.pendingLogs) {
                            logs = logs + next;
                        }
                        MemoryMonitor.pendingLogs.clear();
                    }
                    // The write happens after the lock is released, so the sampler is not held up
                    // by file I/O.
                    MemoryMonitor.writeToLogFile(this.activity, logs);
                }
                Thread.sleep(500L);
            } catch (Exception e) {
                Logger.info(MemoryMonitor.logTag, e.getMessage());
            }
        }
    }
}
