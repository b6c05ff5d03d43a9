/*
 * Declares one no-argument callback, onAdEvent, which passes no data to implementers.
 */
package ads.popup;

public interface AdEventCallback {
    void onAdEvent();
}
