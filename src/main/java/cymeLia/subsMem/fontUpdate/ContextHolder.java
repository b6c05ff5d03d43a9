package cymeLia.subsMem.fontUpdate;

import android.content.Context;

// Holds the host's Context for the views that the engine builds outside the host.
public class ContextHolder {
    private static Context context;

    static void attach(Context host) {
        context = host;
    }

    public static Context getContext() {
        return context;
    }
}
