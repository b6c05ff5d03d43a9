/*
 * Callback taking two ints, where onStateChanged simply forwards both values to notifyChanged
 * unless an implementer overrides it.
 */
package cymeLia.subsMem.fontUpdate;

public interface ChangeListener {
    void notifyChanged(int i, int i2);

    default void onStateChanged(int i, int i2) {
        notifyChanged(i, i2);
    }
}
