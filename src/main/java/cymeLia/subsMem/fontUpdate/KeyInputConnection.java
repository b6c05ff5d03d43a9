package cymeLia.subsMem.fontUpdate;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

// The edit box's input connection: a delete key removes the last character and an IME action is kept
// as the state that goes to the engine with the final text.
class KeyInputConnection extends InputConnectionWrapper {
    private final CustomEditText editText;

    KeyInputConnection(CustomEditText editText, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            editText.removeLastChar();
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        editText.pendingState = actionCode;
        return super.performEditorAction(actionCode);
    }
}
