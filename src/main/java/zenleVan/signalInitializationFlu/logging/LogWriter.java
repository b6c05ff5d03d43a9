package zenleVan.signalInitializationFlu.logging;

import LogFileHelper.BackupUtil;
import backup.ExtendedBackupStrategy;

import java.io.File;

import clean.CleanStrategy;
import app.codec.StringDecryptor;

import zenleVan.common.log.core.InternalLogger;
import zenleVan.common.log.format.LogFormatter;
import zenleVan.common.log.printer.LogPrinter;
import zenleVan.common.log.printer.file.naming.FileNameGenerator;

public class LogWriter implements LogPrinter {
    private static final boolean ENABLED = true;
    private static final String encodedLabel = StringDecryptor.decryptSeededFirst((byte)54, new byte[0], new byte[0]);

    final String directory;
    private final FileNameGenerator fileNamer;
    private final ExtendedBackupStrategy sizePolicy;
    private final CleanStrategy expiryPolicy;
    private String filePrefix = "";
    private LogFormatter formatter;
    private LogFileWriter fileManager;
    private volatile CallQueueWorker worker;

    LogWriter(LogWriterBuilder builder) {
        directory = builder.basePath;
        fileNamer = builder.fileNamer;
        sizePolicy = builder.sizePolicy;
        expiryPolicy = builder.expiryPolicy;
        formatter = builder.formatter;
        filePrefix = CryptoUtils2.hashString(StringDecryptor.decryptSeededFirst((byte)54, new byte[0], new byte[0]) + builder.directory + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)54));

        fileManager = new LogFileWriter(this);
        worker = new CallQueueWorker(this);

        ensureDirectory();
    }

    private void ensureDirectory() {
        File directory = new File(this.directory);
        if (!directory.exists()) directory.mkdirs();
    }

    private void cleanExpiredFiles() {
        final File[] expiredFiles = new File(this.directory).listFiles();
        if (expiredFiles == null) return;

        for (File file : expiredFiles) {
            if (expiryPolicy.isExpired(file)) file.delete();
        }
    }

    final void writeLog(long timestamp, int level, String tag, String message) {
        String previousFileName = fileManager.getFileName();
        boolean isClosed = !fileManager.isOpen();

        // a new file name is generated when there is no file yet, the file is closed,
        // or the file name generator allows the name to change.
        if (previousFileName == null || isClosed || fileNamer.isFileNameChangeable()) {
            String newFileNameBesidesPrefix = fileNamer.generateFileName(level, System.currentTimeMillis());
            if (newFileNameBesidesPrefix == null || newFileNameBesidesPrefix.trim().length() == 0) {
                InternalLogger.getInstance().warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)54) + message);
                return;
            }

            // switch to the new file and clean up the expired files.
            if (!newFileNameBesidesPrefix.equals(previousFileName) || isClosed) {
                fileManager.close();
                cleanExpiredFiles();

                if (!fileManager.open(newFileNameBesidesPrefix)) return;
                previousFileName = newFileNameBesidesPrefix;
            }
        }

        // back up the log file when the backup policy asks for it, then reopen it.
        final File logFile = fileManager.getFile();
        if (sizePolicy.shouldBackup(logFile)) {
            fileManager.close();
            BackupUtil.backup(logFile, sizePolicy);

            if (!fileManager.open(previousFileName)) return;
        }

        // write the log message to the file now, as plain text if encryption fails.
        String line = formatter.format(timestamp, level, tag, message).toString();
        try {
            fileManager.writeLine(AesCipher.encrypt(filePrefix, line));
        } catch (Exception e) {
            fileManager.writeLine(line);
        }
    }

    @Override
    public void println(int level, String tag, String message) {
        final long timestamp = System.currentTimeMillis();
        if (!worker.isRunning()) worker.start2();

        worker.enqueue(new LogEntry(timestamp, level, tag, message));
    }
}
