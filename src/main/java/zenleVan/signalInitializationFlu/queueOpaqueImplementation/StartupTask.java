package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** The owner that ActionCallback and DiskEventAdapter keep; nothing in the program creates it. */
class StartupTask {
}
