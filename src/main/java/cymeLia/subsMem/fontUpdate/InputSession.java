package cymeLia.subsMem.fontUpdate;

import android.view.View;

// When an edit box loses focus its final text goes to the engine on the GL thread.
class InputSession implements View.OnFocusChangeListener {
    final CustomEditText editText;
    final EditTextBinder config;

    InputSession(CustomEditText editText, EditTextBinder config) {
        this.editText = editText;
        this.config = config;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && implCover.dispatcher != null) {
            implCover.dispatcher.post(new ValueUpdateRunnable(this, editText.getText().toString()));
        }
    }
}
