/*
 * No-argument callback; implementers get a single onInvoke call.
 */
package ads.popup;

public interface FirstSessionAdListener {
    void onInvoke();
}
