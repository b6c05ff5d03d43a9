package cymeLia.subsMem.fontUpdate;

// Binds one edit box to the engine: its text changes and the end of its editing go back under its id.
class EditTextBinder {
    final int viewId;

    EditTextBinder(int viewId, CustomEditText editText) {
        this.viewId = viewId;
        editText.addTextChangedListener(new EditTextWatcher(this, editText));
        editText.setOnFocusChangeListener(new InputSession(editText, this));
    }
}
