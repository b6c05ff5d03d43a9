package adsdk.display.mediation;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.resLeExpression;

/** The ad registry under the name AdDisplayManager uses. */
public class AdRegistry extends resLeExpression {
}
