/*
 * Handles the prompt's negative button: dismisses the dialog and, if an exit callback is
 * registered, reports the decline through AppParams.exitCallback.onDeclined.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.content.DialogInterface;

/**
 * 负按钮点击回调
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
    final ExitPromptDialog owner;
    NegativeClickListener(ExitPromptDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (AppParams.exitCallback != null) {
            AppParams.exitCallback.onDeclined();
        }
    }
}
