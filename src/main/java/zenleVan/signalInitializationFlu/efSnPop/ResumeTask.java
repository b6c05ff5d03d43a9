/*
 * Runnable that tells every compFaCons listener about a resume and then calls sourceDefaRe.warmUp.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.compFaCons;

class ResumeTask implements Runnable {
    final MainActivity activity;

    ResumeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The notification runs first, then the warm-up.
        compFaCons.notifyResumeAll();
        sourceDefaRe.warmUp();
    }
}
