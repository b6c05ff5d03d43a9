package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

/** The app's analytics ({@link ActivityTracker}) as the remote config reaches them. */
public class EventTracker extends ActivityTracker {
    private EventTracker() {
    }
}
