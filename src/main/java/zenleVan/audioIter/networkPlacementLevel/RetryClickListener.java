package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ShowMessageTask owner;

    RetryClickListener(ShowMessageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportAssignment(classConst.pendingValue, 0);
    }
}
