package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** The listener type that BaseLifecycleHandler keeps; nothing in the program calls it. */
public interface Action {
}
