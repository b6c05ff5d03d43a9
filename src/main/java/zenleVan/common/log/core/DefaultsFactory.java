/*
 * Builds the default parts of the file log writer: a fixed file name, a size-based backup policy,
 * an age-based clean policy and a plain text formatter; each call returns a new instance.
 */
package zenleVan.common.log.core;

import backup.ExtendedBackupStrategy;
import clean.CleanStrategy;
import expiry.ExpiryPolicy;
import policy.FileSizeBackupStrategy;
import zenleVan.common.log.format.LogFormatter;
import zenleVan.common.log.printer.file.naming.FileNameGenerator;
import zenleVan.logkit.base.format.TextSerializer;
import zenleVan.logkit.base.output.file.naming.FixedFileNameGenerator;

/**
 * The parts a log file writer uses when none are set.
 */
public final class DefaultsFactory {
    private static final String DEFAULT_FILE_NAME = "log";
    /**
     * 1024 * 1024 = 1,048,576, the size limit passed with one backup to FileSizeBackupStrategy.
     */
    private static final long DEFAULT_MAX_SIZE = 1024 * 1024;
    private static final int DEFAULT_MAX_BACKUPS = 1;
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 milliseconds, which is seven days.
     */
    private static final long DEFAULT_MAX_AGE = 7 * 24 * 60 * 60 * 1000L;

    private DefaultsFactory() {
    }

    public static FileNameGenerator createFileNamer() {
        return new FixedFileNameGenerator(DEFAULT_FILE_NAME);
    }

    public static ExtendedBackupStrategy createSizePolicy() {
        return new FileSizeBackupStrategy(DEFAULT_MAX_SIZE, DEFAULT_MAX_BACKUPS);
    }

    public static CleanStrategy createExpiryPolicy() {
        return new ExpiryPolicy(DEFAULT_MAX_AGE);
    }

    public static LogFormatter createFormatter() {
        return new TextSerializer();
    }
}
