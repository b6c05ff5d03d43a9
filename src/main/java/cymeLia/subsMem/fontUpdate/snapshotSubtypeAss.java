/*
 * Holds one static method, implemented in native code, that takes a string and returns an int.
 */
package cymeLia.subsMem.fontUpdate;

public class snapshotSubtypeAss {
    public static native int harSliderIte(String str);
}
