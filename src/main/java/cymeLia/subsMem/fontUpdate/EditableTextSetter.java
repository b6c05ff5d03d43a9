/*
 * Runnable that reports an Editable's text to implCover.dispatchTextChanged, keyed by the view id
 * of its owner's owner. The text is read with toString when run executes, not when the task is
 * built, so it reflects any edits made in between.
 */
package cymeLia.subsMem.fontUpdate;

import android.text.Editable;

import zenleVan.signalInitializationFlu.logging.Logger;

class EditableTextSetter implements Runnable {
    final EditTextWatcher owner;
    final Editable text;

    EditableTextSetter(EditTextWatcher watcher, Editable editable) {
        this.owner = watcher;
        this.text = editable;
    }

    public void run() {
        try {
            implCover.dispatchTextChanged(this.owner.owner.viewId, this.text.toString());
        } catch (IndexOutOfBoundsException e) {
            Logger.info(implCover.TAG, e.getMessage());
        }
    }
}
