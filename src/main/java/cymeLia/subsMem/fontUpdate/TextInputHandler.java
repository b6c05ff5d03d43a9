/*
 * Handler that does soft-keyboard work for an EditorView on the handler's thread. Message 2
 * replaces the host view's text with msg.obj, keeps EditorView.watcher in step and opens the
 * keyboard. Message 3 closes the keyboard, gives focus back to the EditorView and tells the
 * context's InputHost that input ended. Other codes are ignored.
 */
package cymeLia.subsMem.fontUpdate;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.codec.StringDecryptor;

class TextInputHandler
        extends Handler {
    final EditorView target;

    TextInputHandler(EditorView in) {
        target = in;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 2: put msg.obj into the focused field and show the keyboard
            case 2:
                // Nothing happens when there is no host view or it refuses focus.
                if ((target.hostView == null)
                        || (!target.hostView.requestFocus())) {
                    break;
                }
                // The watcher is detached while the text is replaced, so setText and append don't
                // trigger it; it receives the new text directly through applyText and is then
                // reattached.
                target.hostView
                        .removeTextChangedListener(EditorView.watcher);
                target.hostView.setText("");
                // msg.obj must be a String, or this cast throws.
                String ins = (String) msg.obj;
                target.hostView.append(ins);
                EditorView.watcher.applyText(ins);
                target.hostView
                        .addTextChangedListener(EditorView.watcher);
                InputMethodManager in = (InputMethodManager) EditorView.activeView
                        .getContext().getSystemService(StringDecryptor.decryptOptionalPlain((byte) -48, new byte[]{}, new byte[]{}));
                in.showSoftInput(target.hostView, 0);
                break;
            // 3: hide the keyboard and hand focus back
            case 3:
                if (target.hostView == null) {
                    break;
                }
                // The watcher is removed here and, unlike in case 2, not reattached.
                target.hostView
                        .removeTextChangedListener(EditorView.watcher);
                InputMethodManager imm = (InputMethodManager) EditorView.activeView
                        .getContext().getSystemService(StringDecryptor.decryptOptionalPlain((byte) -48, new byte[]{}, new byte[]{}));
                imm.hideSoftInputFromWindow(target.hostView
                        .getWindowToken(), 0);
                target.requestFocus();
                ((InputHost)
                        EditorView.activeView.getContext())
                        .onInputDismissed();
        }
    }
}
