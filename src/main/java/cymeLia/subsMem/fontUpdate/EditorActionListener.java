/*
 * Editor-action listener that hides the owner's controller on any action unless the owner's
 * keepOpen is set.
 */
package cymeLia.subsMem.fontUpdate;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final FilterEditText owner;

    EditorActionListener(FilterEditText owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!this.owner.keepOpen) {
            this.owner.controller.hide();
        }
        // Returning false lets the default handling of the action still run.
        return false;
    }
}
