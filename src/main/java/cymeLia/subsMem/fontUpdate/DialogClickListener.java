/*
 * Reports a click on the owner's dialog by calling the dialog's result listener, if one is set,
 * with the dialog id and the fixed result code 3.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
	final DialogBuilderTask owner;

	DialogClickListener(DialogBuilderTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.dialog.resultListener != null) {
			owner.dialog.resultListener.onResult(owner.dialog.dialogId, 3);
		}
	}
}
