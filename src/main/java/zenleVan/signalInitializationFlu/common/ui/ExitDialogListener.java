/*
 * Click handler for the positive button of Messages.showExitDialog: it closes the dialog and then
 * asks ActivityStackManager to exit.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.content.Context;
import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final Messages messages;
    final Context context;
    final boolean exitProcess;

    ExitDialogListener(Messages messages, Context context, boolean exitProcess) {
        this.messages = messages;
        this.context = context;
        this.exitProcess = exitProcess;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is inverted here, so exitProcess true picks the branch that kills processes and
        // ends the VM, while false only finishes and removes the tasks.
        ActivityStackManager.getInstance().exitApp(context, !exitProcess);
    }
}
