package zenleVan.signalInitializationFlu.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

// The manifest's Application stops on a hidden system service name in onCreate; these helpers need only a Context.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {
    @Test
    public void createdFileLiesInsideItsFolder() {
        Logger.appContext = RuntimeEnvironment.getApplication();
        File file = FileUtils.createFile("notes", "a.txt");
        File dir = FileUtils.getExternalDir("notes");
        Logger.appContext = null;
        assertTrue(file.exists());
        assertEquals(dir, file.getParentFile());
    }

    @Test
    public void fileOfAKnownTypeIsLookedUpInTheSignatureTable() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13});
        assertNotNull(FileSignatures.detectFileType(png));
    }
}
