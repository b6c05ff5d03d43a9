package zenleVan.common.log.format;

/**
 * Turns one log entry into the line that is written.
 */
public interface LogFormatter {
    CharSequence format(long timestamp, int level, String tag, String message);
}
