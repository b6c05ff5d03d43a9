/*
 * Writes log lines to files in one directory, choosing the file name per write and encrypting each
 * line. println stamps the time and hands a LogEntry to a CallQueueWorker, starting it when it is
 * not running. writeLog does the file work: it switches files when the name generator gives a new
 * name or the file is closed, deleting expired files on each switch, then backs up and reopens the
 * file when the size policy asks, and finally writes the formatted line. All components come from
 * a LogWriterBuilder.
 */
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
    private String encryptionKey = "";
    private LogFormatter formatter;
    private LogFileWriter fileWriter;
    private volatile CallQueueWorker worker;

    LogWriter(LogWriterBuilder builder) {
        directory = builder.basePath;
        fileNamer = builder.fileNamer;
        sizePolicy = builder.sizePolicy;
        expiryPolicy = builder.expiryPolicy;
        formatter = builder.formatter;
        // The key is CryptoUtils2.hashString over the builder's seed placed between two
        // StringDecryptor strings; a null seed is concatenated as the text "null".
        encryptionKey = CryptoUtils2.hashString(StringDecryptor.decryptSeededFirst((byte)54, new byte[0], new byte[0]) + builder.keySeed + StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)54));

        fileWriter = new LogFileWriter(this);
        worker = new CallQueueWorker(this);

        // The directory is created up front so later file opens find it.
        ensureDirectory();
    }

    private void ensureDirectory() {
        File directory = new File(this.directory);
        if (!directory.exists()) directory.mkdirs();
    }

    private void cleanExpiredFiles() {
        final File[] expiredFiles = new File(this.directory).listFiles();
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // cleaned.
        if (expiredFiles == null) return;

        for (File file : expiredFiles) {
            // Every entry the expiry policy reports as expired is deleted; the delete result is
            // ignored.
            if (expiryPolicy.isExpired(file)) file.delete();
        }
    }

    final void writeLog(long timestamp, int level, String tag, String message) {
        String previousFileName = fileWriter.getFileName();
        boolean isClosed = !fileWriter.isOpen();

        // a new file name is generated when there is no file yet, the file is closed,
        // or the file name generator allows the name to change.
        if (previousFileName == null || isClosed || fileNamer.isFileNameChangeable()) {
            // The name is based on the current time, not on the entry's timestamp.
            String newFileName = fileNamer.generateFileName(level, System.currentTimeMillis());
            // A null or blank name drops this entry after a warning.
            if (newFileName == null || newFileName.trim().length() == 0) {
                InternalLogger.getInstance().warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)54) + message);
                return;
            }

            // switch to the new file and clean up the expired files.
            if (!newFileName.equals(previousFileName) || isClosed) {
                fileWriter.close();
                // Expired files are cleaned only when the file changes, not on every write.
                cleanExpiredFiles();

                // If the new file cannot be opened, the entry is dropped.
                if (!fileWriter.open(newFileName)) return;
                previousFileName = newFileName;
            }
        }

        // back up the log file when the backup policy asks for it, then reopen it.
        final File logFile = fileWriter.getFile();
        // The file is closed before backup and reopened under the same name; if reopening fails,
        // the entry is dropped.
        if (sizePolicy.shouldBackup(logFile)) {
            fileWriter.close();
            BackupUtil.backup(logFile, sizePolicy);

            if (!fileWriter.open(previousFileName)) return;
        }

        // write the log message to the file now, as plain text if encryption fails.
        String line = formatter.format(timestamp, level, tag, message).toString();
        try {
            // If encryption throws, the line is written as plain text, so one file can hold both
            // encrypted and plain lines.
            fileWriter.writeLine(AesCipher.encrypt(encryptionKey, line));
        } catch (Exception e) {
            fileWriter.writeLine(line);
        }
    }

    @Override
    public void println(int level, String tag, String message) {
        // The time is taken at call time, before queuing, so it records when println ran.
        final long timestamp = System.currentTimeMillis();
        // The worker is started on first use, and again whenever it is found not running.
        if (!worker.isRunning()) worker.start();

        worker.enqueue(new LogEntry(timestamp, level, tag, message));
    }
}
