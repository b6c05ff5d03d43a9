package zenleVan.signalInitializationFlu.efSnPop;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.compFaCons;

class ResetTask implements Runnable {
    final MainActivity service;

    ResetTask(MainActivity service) {
        this.service = service;
    }

    @Override
    public void run() {
        compFaCons.notifyResumeAll();
        sourceDefaRe.warmUp();
    }
}
