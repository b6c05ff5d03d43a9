/*
 * Copies HostActivity.current into PageSessionManager.currentActivity, the activity other tasks
 * use for banners.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import cymeLia.subsMem.fontUpdate.HostActivity;

class ScrollInitTask implements Runnable {

    @Override
    public void run() {
        PageSessionManager.currentActivity = HostActivity.current;
    }
}
