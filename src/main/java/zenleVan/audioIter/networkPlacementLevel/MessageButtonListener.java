package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/** The engine dialog's negative button: reported like a cancel. */
class MessageButtonListener implements DialogInterface.OnClickListener {
    final MessageDialogTask owner;

    MessageButtonListener(MessageDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportAssignment(classConst.pendingValue, 2);
    }
}
