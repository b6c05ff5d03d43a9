/*
 * Called by PopupAdController each time a session-type ad finishes loading.
 */
package ads.popup;

public interface SessionAdReadyListener {
    void invoke();
}
