package LogFileHelper;

import java.io.File;

import backup.BackupStrategy;
import backup.ExtendedBackupStrategy;

/**
 * Gives a plain backup strategy one backup file, named with a ".bak" suffix.
 */
public class BackupStrategyWrapper implements ExtendedBackupStrategy {
    private final BackupStrategy strategy;

    public BackupStrategyWrapper(BackupStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean shouldBackup(File file) {
        return strategy.shouldBackup(file);
    }

    @Override
    public int getMaxBackupIndex() {
        return 1;
    }

    @Override
    public String nameFor(String fileName, int index) {
        return fileName + ".bak";
    }
}
