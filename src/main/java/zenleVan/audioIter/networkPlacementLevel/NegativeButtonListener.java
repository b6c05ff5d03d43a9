/*
 * Click listener that reads classConst.dialogId at click time and reports it with button code 2;
 * the owner is only kept as a field.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/** The engine dialog's negative button: reported like a cancel. */
class NegativeButtonListener implements DialogInterface.OnClickListener {
    final NegativeButtonTask owner;

    NegativeButtonListener(NegativeButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportDialogResult(classConst.dialogId, 2);
    }
}
