/*
 * Click listener for the positive button; it reports the classConst.dialogId current at click time
 * with button code 0.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener {
    final PositiveButtonTask owner;

    PositiveButtonListener(PositiveButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportDialogResult(classConst.dialogId, 0);
    }
}
