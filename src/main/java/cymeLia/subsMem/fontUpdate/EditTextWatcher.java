package cymeLia.subsMem.fontUpdate;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {
    final EditTextBinder owner;
    final CustomEditText view;

    EditTextWatcher(EditTextBinder owner, CustomEditText view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence a, int b, int c, int d) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!view.isSuppressWatch()) {
            if ((boolean) view.getTag()) {
                implCover.dispatcher.post(new EditableTextSetter(this, editable));
            }
        }
        view.setSuppressWatch(false);
    }
}
