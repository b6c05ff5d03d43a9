package LogFileHelper;

import java.io.File;

import backup.ExtendedBackupStrategy;

/**
 * Moves a full log file aside into the strategy's numbered series of backups.
 */
public final class BackupUtil {
    private BackupUtil() {
    }

    public static void checkStrategy(ExtendedBackupStrategy strategy) {
        if (strategy.getMaxBackupIndex() < 0) {
            throw new IllegalArgumentException("Max backup index must not be negative");
        }
    }

    // The oldest backup is dropped, the others move one place up, the log file becomes backup 1
    public static void backup(File logFile, ExtendedBackupStrategy strategy) {
        String name = logFile.getName();
        File dir = logFile.getParentFile();
        int max = strategy.getMaxBackupIndex();
        if (max == 0) {
            logFile.delete();
            return;
        }
        File oldest = new File(dir, strategy.nameFor(name, max));
        if (oldest.exists()) {
            oldest.delete();
        }
        for (int i = max - 1; i >= 1; i--) {
            File from = new File(dir, strategy.nameFor(name, i));
            if (from.exists()) {
                from.renameTo(new File(dir, strategy.nameFor(name, i + 1)));
            }
        }
        logFile.renameTo(new File(dir, strategy.nameFor(name, 1)));
    }
}
