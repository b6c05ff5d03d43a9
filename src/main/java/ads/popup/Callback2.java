/*
 * Callback with one no-argument method, invoked to signal an event.
 */
package ads.popup;

public interface Callback2 {
    void invoke();
}
