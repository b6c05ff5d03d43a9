package zenleVan.common.log.format;

/**
 * Older form of the line formatter, without the time stamp.
 */
public interface LegacyLogFormatter {
    CharSequence format(int level, String tag, String message);
}
