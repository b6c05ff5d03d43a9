/*
 * Click listener for the neutral button; it reports the classConst.dialogId current at click time
 * with button code 1.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

class NeutralButtonListener implements DialogInterface.OnClickListener {
    NeutralButtonListener(NeutralButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportDialogResult(classConst.dialogId, 1);
    }

    final NeutralButtonTask owner;
}
