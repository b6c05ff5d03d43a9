/*
 * Reads the pixel size of an activity's default display and converts density-independent units to
 * whole pixels.
 */
package zenleVan.signalInitializationFlu.util.logging;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen size and unit conversion for the splash layout. */
public class ScreenUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension scales by the display density, so 10 dp at density 2.0 gives 20.0;
        // Math.round then picks the nearest integer instead of truncating, so 10.6 becomes 11.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
