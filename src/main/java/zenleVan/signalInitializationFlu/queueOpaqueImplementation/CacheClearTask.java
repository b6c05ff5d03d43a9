/*
 * Logs a warning, empties the shared OverlayHost.tagCounts map if it exists, then calls
 * compFaCons.stopAllAsync.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import java.util.Map;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class CacheClearTask implements Runnable {
    @Override
    public void run() {
        Logger.warn(compFaCons.getTag(),
                StringDecryptor.decodeKeyFirst((byte) 21,
                new byte[]{},
                new byte[]{}));
        Map<String, Integer> map = OverlayHost.tagCounts;
        // If the map has not been created yet, clearing is skipped, but the stop call still runs.
        if (map != null) {
            map.clear();
        }
        compFaCons.stopAllAsync();
    }
}
