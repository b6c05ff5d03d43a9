/*
 * Callback contract for resume, pause, destroy and error events.
 */
package zenleVan.signalInitializationFlu.lifecycle;

public interface StateListener {
    void onResume();

    void onPause();

    void onDestroy();

    void onError();
}
