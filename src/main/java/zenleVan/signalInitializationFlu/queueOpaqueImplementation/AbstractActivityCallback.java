package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

public abstract class AbstractActivityCallback {


    private static String TAG = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.dfhauks";


    public abstract boolean isReady();

    public abstract void onStart();


    public abstract void onTimeout(long timeout);
    public abstract void onActivity(Activity act);



}
