package zenleVan.audioIter.networkPlacementLevel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// the manifest's Application stops on a hidden service name before it calls atomicGamePar.init
@Config(application = Application.class)
public class AppParametersTest {

    @Test
    public void aParameterIsWhatTheAppStoredUnderItsKeyAndEmptyWhenNothingIs() {
        Application app = RuntimeEnvironment.getApplication();
        atomicGamePar.init(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("level", "7").putInt("count", 3).commit();

        assertEquals("7", atomicGamePar.defaultInPl("level"));
        assertEquals("3", atomicGamePar.defaultInPl("count", app));
        assertEquals("", atomicGamePar.defaultInPl("missing"));
    }
}
