package backup;

/**
 * A backup strategy that keeps a numbered series of backups.
 */
public interface ExtendedBackupStrategy extends BackupStrategy {
    // Number of backups kept; 0 keeps none
    int getMaxBackupIndex();

    // Name of backup number index (1 is the newest) of the given log file name
    String nameFor(String fileName, int index);
}
