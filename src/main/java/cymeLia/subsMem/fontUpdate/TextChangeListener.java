/*
 * Single-method callback that receives two strings when a text change is reported.
 */
package cymeLia.subsMem.fontUpdate;

public interface TextChangeListener {
    void onTextChanged(String str, String str2);
}
