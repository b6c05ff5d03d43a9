/*
 * Dialog click listener with an empty body, for buttons that need a listener but should only close
 * the dialog.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final ActivityHelper owner;

    EmptyClickListener(ActivityHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
