/*
 * Holds color resource IDs as static fields of a class that cannot be instantiated. The values are
 * fixed numbers, so they match resources only if the build assigns those same IDs.
 */
package zenleVan.signalInitializationFlu.efSnPop.i2sqhaml;

public final class ColorIds {

	/**
	 * The fields are not final, so any code can reassign them at runtime.
	 */
	public static int colorBackground = 2131099886;
	public static int colorPrimary = 2131099775;
	public static int colorSurface = 2131100173;
	public static int colorAccent = 2131099732;
	public static int colorDivider = 2131099778;
	public static int colorHighlight = 2131099779;
	public static int colorSecondary = 2131099776;
	public static int colorText = 2131100056;
	public static int colorHint = 2131100093;
	public static int colorBase = 2131099730;
	public static int colorOutline = 2131100172;
	public static int colorError = 2131099777;

	private ColorIds() {
	}
}
