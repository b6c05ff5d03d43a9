/*
 * TextWatcher that forwards each completed edit of a CustomEditText by posting an
 * EditableTextSetter to implCover.dispatcher, unless the view's suppression flag is set.
 */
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!view.isSuppressWatch()) {
            // The tag must be a Boolean: a null tag throws NullPointerException on unboxing, and
            // only a true tag lets the edit through.
            if ((boolean) view.getTag()) {
                implCover.dispatcher.post(new EditableTextSetter(this, editable));
            }
        }
        // Resetting the flag on every change means one setSuppressWatch(true) skips exactly one
        // edit.
        view.setSuppressWatch(false);
    }
}
