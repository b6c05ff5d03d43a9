package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/**
 * 取消监听器
 */
class CancelListener implements DialogInterface.OnCancelListener {
    final MessageDialogTask owner;
    CancelListener(MessageDialogTask owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        classConst.reportAssignment(classConst.pendingValue, 2);
    }
}
