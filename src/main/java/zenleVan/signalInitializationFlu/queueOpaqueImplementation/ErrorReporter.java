package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;

/** Reports that a network's ad failed in a debug run. */
class ErrorReporter {
    static void reportError(String networkKey) {
        AnalyticsClient.trackEvent(compFaCons.getTag(), networkKey);
    }
}
