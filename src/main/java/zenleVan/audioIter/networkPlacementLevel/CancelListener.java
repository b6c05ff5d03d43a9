/*
 * When a dialog is cancelled, reports result code 2 for classConst.dialogId through
 * classConst.reportDialogResult.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/**
 * 取消监听器
 */
class CancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonTask owner;
    CancelListener(NegativeButtonTask owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        classConst.reportDialogResult(classConst.dialogId, 2);
    }
}
