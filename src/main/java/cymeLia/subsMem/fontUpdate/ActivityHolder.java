package cymeLia.subsMem.fontUpdate;

/** The engine host and the Activity in front. */
public class ActivityHolder extends ActivityTracker {

    public static HostActivity getHostActivity() {
        return HostActivity.current;
    }
}
