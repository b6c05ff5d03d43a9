package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

// The manifest's TrackingApplication stops on a hidden system service name; the sound effects do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineSoundTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLoadedEffectPlaysAtOnceAndOneStillLoadingPlaysWhenItsSampleIsReady() throws Exception {
        exFrac.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        final String boom = folder.newFile("boom.ogg").getPath();
        String click = folder.newFile("click.ogg").getPath();

        // the engine preloads a sample; setterNameStream makes the effects player on first use
        setterNameStream.enumMiddleware(click);
        Field field = setterNameStream.class.getDeclaredField("soundEffects");
        field.setAccessible(true);
        final SoundEffects effects = (SoundEffects) field.get(null);
        final ShadowSoundPool pool = shadowOf(effects.pool);

        pool.notifyPathLoaded(click, true);
        // a loaded sample plays without waiting
        assertTrue(setterNameStream.interactsDeclarationSubscript(click, true, 1.0f, 0.0f, 1.0f) > 0);

        // a sample that finishes loading while the play waits for it
        final long deadline = System.currentTimeMillis() + 5000;
        Thread loader = new Thread(() -> {
            while (effects.loadingSamples.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.yield();
            }
            pool.notifyPathLoaded(boom, true);
        });
        loader.start();
        int stream = setterNameStream.interactsDeclarationSubscript(boom, false, 1.0f, 0.0f, 1.0f);
        loader.join();
        assertTrue(stream > 0);
        assertTrue(pool.wasPathPlayed(boom));

        // one that never loads gives -1
        assertEquals(-1, setterNameStream.interactsDeclarationSubscript(
                new File(folder.getRoot(), "missing.ogg").getPath(), false, 1.0f, 0.0f, 1.0f));
        assertFalse(pool.wasPathPlayed(new File(folder.getRoot(), "missing.ogg").getPath()));
    }
}
