package expiry;

import java.io.File;

import clean.CleanStrategy;

/**
 * A log file expires when it was last changed longer ago than the given age.
 */
public class ExpiryPolicy implements CleanStrategy {
    private final long maxAgeMillis;

    public ExpiryPolicy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public boolean isExpired(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxAgeMillis;
    }
}
