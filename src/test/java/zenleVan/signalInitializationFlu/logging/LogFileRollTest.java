package zenleVan.signalInitializationFlu.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import LogFileHelper.BackupUtil;
import expiry.ExpiryPolicy;
import policy.FileSizeBackupStrategy;

// The roll and expiry rules that Logger.initialize gives its log file writer (10 MB x 10 files, 3 days)
public class LogFileRollTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()));
    }

    @Test
    public void fullFileRollsIntoNumberedBackupsAndTheOldestIsDropped() throws IOException {
        FileSizeBackupStrategy policy = new FileSizeBackupStrategy(4, 2);
        assertFalse(policy.shouldBackup(write("log", "1234")));

        for (String text : new String[]{"first", "second", "third"}) {
            File log = write("log", text);
            assertTrue(policy.shouldBackup(log));
            BackupUtil.backup(log, policy);
        }

        assertFalse(new File(folder.getRoot(), "log").exists());
        assertEquals("third", read("log.1"));
        assertEquals("second", read("log.2"));
        assertFalse(new File(folder.getRoot(), "log.3").exists());
    }

    @Test
    public void filesOlderThanTheAgeExpire() throws IOException {
        long day = 24 * 60 * 60 * 1000L;
        ExpiryPolicy policy = new ExpiryPolicy(3 * day);
        File old = write("old", "x");
        old.setLastModified(System.currentTimeMillis() - 4 * day);
        File recent = write("recent", "x");
        recent.setLastModified(System.currentTimeMillis() - 2 * day);

        assertTrue(policy.isExpired(old));
        assertFalse(policy.isExpired(recent));
    }
}
