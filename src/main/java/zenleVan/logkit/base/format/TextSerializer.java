/*
 * Renders one log entry as a single line of local time to the millisecond, level letter, tag and
 * message.
 */
package zenleVan.logkit.base.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zenleVan.common.log.format.LogFormatter;

/**
 * One text line per entry: time, level letter, tag and message.
 */
public class TextSerializer implements LogFormatter {
    /**
     * Indexed by the android.util.Log level: 2 gives V, 4 I, 7 A; 0, 1 and anything out of range
     * give '?'.
     */
    private static final String LEVEL_LETTERS = "??VDIWEA";

    @Override
    public CharSequence format(long timestamp, int level, String tag, String message) {
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timestamp));
        char letter = level >= 0 && level < LEVEL_LETTERS.length() ? LEVEL_LETTERS.charAt(level) : '?';
        return time + ' ' + letter + '/' + tag + ": " + message;
    }
}
