package cymeLia.subsMem.fontUpdate;

// The host's helper for the dialogs that the engine opens; it keeps the host they show on.
class ActivityHelper {
    final HostActivity activity;

    ActivityHelper(HostActivity activity) {
        this.activity = activity;
    }
}
