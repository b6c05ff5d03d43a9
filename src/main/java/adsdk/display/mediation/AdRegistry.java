package adsdk.display.mediation;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

/** The ad registry under the name AdDisplayManager uses. */
public class AdRegistry extends AdNetworkRegistry {
}
