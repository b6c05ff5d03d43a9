package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

import android.text.TextUtils;

/** Decides which event ids are not reported. */
public class EventIdFilter {

    /** An event without an id is not reported. */
    public static boolean isRejected(String eventId) {
        return TextUtils.isEmpty(eventId);
    }
}
