/*
 * Holds four drawable resource IDs as non-final static fields of a class with a private
 * constructor.
 */
package zenleVan.signalInitializationFlu.efSnPop.i2sqhaml;

public final class DrawableIds {

	public static int iconPrimary = 2131231301;
	public static int iconSecondary = 2131231296;
	public static int iconAccent = 2131231309;
	public static int iconDefault = 2131230872;

	private DrawableIds() {
	}
}
