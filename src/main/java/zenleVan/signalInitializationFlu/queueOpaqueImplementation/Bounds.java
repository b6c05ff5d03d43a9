/*
 * Mutable holder for a minimum and a maximum value; both start at -1.0, and either can be set to
 * null.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

public class Bounds {
    private Double min = -1.0;
    private Double max = -1.0;

    public void setMin(Double d) {
        min = d;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double d) {
        max = d;
    }

    public Double getMin() {
        return min;
    }
}
