package cymeLia.subsMem.fontUpdate;

import android.text.Editable;
import android.text.TextWatcher;

// Follows the text typed into the GL view's keyboard field and hands each new text to the engine on the GL thread.
class TextInputWatcher implements TextWatcher {
    String text = "";

    // The text that the field starts with; it is not reported.
    void applyText(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String now = s.toString();
        if (!now.equals(text)) {
            text = now;
            if (EditorView.activeView != null) {
                EditorView.activeView.queueEvent(new NotifyTextTask(InputBar.instance, now));
            }
        }
    }
}
