package zenleVan.signalInitializationFlu.logging;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Device facts: the SDK level, and whether the debug marker file (which switches file logging on) is present.
 */
public final class DeviceChecker {
    static final String MARKER_FILE = "debug.marker";

    private DeviceChecker() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    // The marker is a file of that name in the app's external files folder
    public static boolean verifyMarkerFile(Context context) {
        if (context == null) {
            return false;
        }
        File dir = context.getExternalFilesDir(null);
        return dir != null && new File(dir, MARKER_FILE).exists();
    }
}
