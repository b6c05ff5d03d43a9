package zenleVan.logkit.base.output;

import android.util.Log;

import zenleVan.common.log.printer.LogPrinter;

/**
 * Printer to the system log (logcat); prints nothing when made disabled.
 */
public class AndroidLogPrinter implements LogPrinter {
    private final boolean enabled;

    public AndroidLogPrinter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void println(int level, String tag, String message) {
        if (enabled) {
            Log.println(level, tag, message);
        }
    }
}
