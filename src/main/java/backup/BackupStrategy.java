package backup;

import java.io.File;

/**
 * Decides when the current log file is moved aside and a new one begun.
 */
public interface BackupStrategy {
    boolean shouldBackup(File file);
}
