/*
 * Calls scheduleShow on every controller in OverlayHost.moduleMap, in the map's iteration order.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

class ScheduleShowTask implements Runnable {
    @Override
    public void run() {
        for (PopupAdController controller : OverlayHost.moduleMap.values()) {
            controller.scheduleShow();
        }
    }
}
