package clean;

import java.io.File;

/**
 * Clean strategy of the log folder: tells which log files are to be deleted.
 */
public interface StringDecoder {
    boolean isExpired(File file);
}
