/*
 * Class that cannot be instantiated and declares no fields or methods.
 */
package zenleVan.signalInitializationFlu.efSnPop.i2sqhaml;

public final class StyleIds {
    private StyleIds() {
    }

}
