package clean;

import java.io.File;

/**
 * Clean strategy of the log folder: tells which log files are to be deleted.
 */
public interface CleanStrategy {
    boolean isExpired(File file);
}
