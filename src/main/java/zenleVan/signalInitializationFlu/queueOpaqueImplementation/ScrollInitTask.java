package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import cymeLia.subsMem.fontUpdate.FontManager;
import cymeLia.subsMem.fontUpdate.ScrollInTarget;

class ScrollInitTask implements Runnable {

    @Override
    public void run() {
        PageSessionManager.currentActivity = (ScrollInTarget) FontManager.getScrollInTarget();
    }
}
