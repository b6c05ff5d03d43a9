package zenleVan.signalInitializationFlu.logging;

/**
 * Time helpers.
 */
public final class DateUtils {
    private DateUtils() {
    }

    // Milliseconds from start to now
    public static long elapsedSince(long start, long now) {
        return now - start;
    }
}
