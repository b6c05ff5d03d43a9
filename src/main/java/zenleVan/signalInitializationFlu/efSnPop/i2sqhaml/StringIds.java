/*
 * Holds one string resource ID, theme, as a non-final static field.
 */
package zenleVan.signalInitializationFlu.efSnPop.i2sqhaml;

public final class StringIds {
    private StringIds() {
    }

    public static int theme = 2131820578;
}
