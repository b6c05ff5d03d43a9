package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/**
 * Spaces banner shows: after markNow() the next show waits MIN_INTERVAL_MILLIS.
 */
public class RateLimiter {
    static final long MIN_INTERVAL_MILLIS = 1000L;
    static long markedAt;
    /** The banner was shown at the engine's request (not only at its load) and not hidden since. */
    static boolean started;
    /** A show got past the wait. */
    static boolean throttleDisabled;

    static void markNow() {
        markedAt = System.currentTimeMillis();
    }

    static boolean canProceed() {
        return remainingDelay() == 0L;
    }

    static long remainingDelay() {
        return Math.max(0L, markedAt + MIN_INTERVAL_MILLIS - System.currentTimeMillis());
    }
}
