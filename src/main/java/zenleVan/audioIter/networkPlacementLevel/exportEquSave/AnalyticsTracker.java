package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

/** The app's analytics ({@link ActivityTracker}) as the attribution code reaches them. */
public class AnalyticsTracker extends ActivityTracker {
    private AnalyticsTracker() {
    }
}
