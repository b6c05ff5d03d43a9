package zenleVan.audioIter.networkPlacementLevel;

import java.util.ArrayList;
import java.util.List;

/** The app's parameters (AppParams) as the attribution code reaches them. */
public class GameParams extends AppParams {
    static final List<String> allowedEvents = new ArrayList<>();

    public static String getStoredString(String key) {
        return getStoredValue(key);
    }

    /** The event names that may be reported. */
    public static List<String> getAllowedEvents() {
        return allowedEvents;
    }
}
