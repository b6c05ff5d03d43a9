package policy;

import java.io.File;

import backup.ExtendedBackupStrategy;

/**
 * Rolls the log file once it is larger than maxSize, keeping maxBackups numbered backups.
 */
public class FileSizeBackupStrategy implements ExtendedBackupStrategy {
    private final long maxSize;
    private final int maxBackups;

    public FileSizeBackupStrategy(long maxSize, int maxBackups) {
        this.maxSize = maxSize;
        this.maxBackups = maxBackups;
    }

    @Override
    public boolean shouldBackup(File file) {
        return file.length() > maxSize;
    }

    @Override
    public int getMaxBackupIndex() {
        return maxBackups;
    }

    @Override
    public String nameFor(String fileName, int index) {
        return fileName + "." + index;
    }
}
