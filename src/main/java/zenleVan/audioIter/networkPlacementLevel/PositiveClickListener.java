/*
 * Handles the prompt's positive button: dismisses the dialog, reports onConfirmed to
 * AppParams.exitCallback if one is set, then calls AppParams.exitAfterDelay.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/**
 * 正按钮点击回调
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
    final ExitPromptDialog owner;
    PositiveClickListener(ExitPromptDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (AppParams.exitCallback != null) {
            AppParams.exitCallback.onConfirmed();
        }

        // Runs whether or not a callback is registered.
        AppParams.exitAfterDelay();
    }
}
