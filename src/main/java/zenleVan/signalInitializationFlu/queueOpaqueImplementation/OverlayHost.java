package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** The ad registry under the name some of its callers use. */
class OverlayHost extends AdNetworkRegistry {
}
