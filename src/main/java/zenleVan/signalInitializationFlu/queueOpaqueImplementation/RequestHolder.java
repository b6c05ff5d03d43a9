/*
 * Plain mutable holder grouping a label, a NoOpAdConsumer target and a BoundsCreator session.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

public class RequestHolder {
    public String label;
    public NoOpAdConsumer target;
    public BoundsCreator session;
}
