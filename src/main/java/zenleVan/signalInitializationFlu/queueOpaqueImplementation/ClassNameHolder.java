/*
 * Holds a single private static class name string and no other members.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

public class ClassNameHolder {
    private static String className = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.u0zkjlalf";
}
