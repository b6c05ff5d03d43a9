package cymeLia.subsMem.fontUpdate;

import android.app.Activity;

// Engine start-up hook of the host Activity (setterNameStream.borderDir, InitTask): keeps the Activity it was given.
public class debugConstruct {
    static Activity activity;

    public static void init(Activity host) {
        activity = host;
    }
}
