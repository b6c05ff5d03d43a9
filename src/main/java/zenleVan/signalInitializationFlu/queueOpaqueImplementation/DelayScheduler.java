package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** The banner show/hide/position API under the name some of its callers use. */
class DelayScheduler extends OverlayController {
}
