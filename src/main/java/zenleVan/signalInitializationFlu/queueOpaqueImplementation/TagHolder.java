/*
 * Holds one private static tag string naming this package's class.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

public class TagHolder {
    private static String tag = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.d9mqu0e";
}
