/*
 * Checks that compressFile leaves a file alone when its bytes are not an image.
 */
package zenleVan.audioIter.networkPlacementLevel.blMechanism;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

// The manifest's TrackingApplication stops on a hidden system service name; compressing does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    @Test
    public void compressingAFileThatIsNoImageLeavesItAlone() throws Exception {
        // Makes Robolectric's BitmapFactory return no bitmap for bytes that are not an image.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "not a photo".getBytes());

        // Tries to compress the text file at quality 80.
        ImagePicker.compressFile(notes.getPath(), 80);

        // The text is unchanged, so the file was neither overwritten nor emptied.
        assertEquals("not a photo", new String(Files.readAllBytes(notes.toPath())));
    }
}
