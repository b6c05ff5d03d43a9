/*
 * Click handler for the negative button of Messages.showExitDialog; it closes the dialog and
 * nothing more, so the app keeps running.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final Messages messages;

    DismissDialogListener(Messages messages) {
        this.messages = messages;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
