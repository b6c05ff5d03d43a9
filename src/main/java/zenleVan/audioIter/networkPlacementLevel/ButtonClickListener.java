package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

class ButtonClickListener implements DialogInterface.OnClickListener {
    ButtonClickListener(NeutralButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        classConst.reportAssignment(classConst.pendingValue, 1);
    }

    final NeutralButtonTask owner;
}
