/*
 * Runnable that logs a key and an integer value, then stores them in the shared
 * ControllerRegistry.tagCounts map.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import java.util.HashMap;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class RegisterEntryTask implements Runnable {
    final String key;
    final int value;

    RegisterEntryTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        Logger.warn(StringDecryptor.unmask(new byte[0], (byte) 20, new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 20));
        Logger.warn(compFaCons.getTag(), StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 20) + this.key + StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 20) + this.value);
        // The map is created lazily on the first run that finds it null, so callers don't have to
        // set it up. Putting a key that is already present replaces its earlier value.
        if (ControllerRegistry.tagCounts == null) {
            ControllerRegistry.tagCounts = new HashMap<>();
        }
        ControllerRegistry.tagCounts.put(this.key, this.value);
    }
}
