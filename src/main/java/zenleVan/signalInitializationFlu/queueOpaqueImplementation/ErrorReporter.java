package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.customPr.liteOverheadIteration.rangeClient;

/** Reports that a network's ad failed in a debug run. */
class ErrorReporter {
    static void reportError(String networkKey) {
        rangeClient.constructFlaGetter(compFaCons.getTag(), networkKey);
    }
}
