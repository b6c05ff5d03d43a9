/*
 * Runnable that prepares ad controllers for the host activity. It sets a shared active flag and
 * reads system memory data for the registry's current activity. It then replaces that activity
 * with HostActivity.current and starts, loads and attaches each registered controller. A
 * controller that reports disabled is passed over unless the registry state is ALL.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import cymeLia.subsMem.fontUpdate.HostActivity;
import cymeLia.subsMem.fontUpdate.setterNameStream;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.memory.MemoryMonitor;
import zenleVan.signalInitializationFlu.logging.Logger;

class HostSetupTask implements Runnable {
    HostSetupTask() {
    }

    @Override
    public void run() {
        exFrac.setActive(true);
        try {
            // Any exception from reading or parsing the memory data is caught and logged, so
            // controller setup still runs.
            String[] sArr = MemoryMonitor.getSystemMemory(AdNetworkRegistry.currentActivity);
            if (sArr[1].indexOf(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100)) != -1) {
                // Parsed only to validate the value; the result is unused.
                Float.valueOf(sArr[1].replace(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100), "")).floatValue();
            }
        } catch (Exception e) {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100), e.getMessage());
        }
        // The activity is replaced only after the memory read, which used the previous value;
        // every controller below gets the new one.
        AdNetworkRegistry.currentActivity = HostActivity.current;
        for (PopupAdController ad : AdNetworkRegistry.moduleMap.values()) {
            boolean skip = false;
            if (!ad.isEnabled() && AdNetworkRegistry.getState() != SessionState.ALL) {
                skip = true;
            }
            if (!skip) {
                // Each controller is started, then loaded, then attached, in this order.
                ad.startWithActivityTimed(AdNetworkRegistry.currentActivity);
                ad.load(AdNetworkRegistry.currentActivity);
                ad.attach(AdNetworkRegistry.currentActivity);
            }
        }
    }
}
