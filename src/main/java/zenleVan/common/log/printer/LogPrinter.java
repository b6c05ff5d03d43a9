package zenleVan.common.log.printer;

/**
 * Receives each log line with its level (android.util.Log levels) and tag.
 */
public interface LogPrinter {
    void println(int level, String tag, String message);
}
