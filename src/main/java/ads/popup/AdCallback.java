/*
 * Callback pair reporting either a success or a failure, with no data.
 */
package ads.popup;

public interface AdCallback {
    void onSuccess();

    void onFailure();
}
