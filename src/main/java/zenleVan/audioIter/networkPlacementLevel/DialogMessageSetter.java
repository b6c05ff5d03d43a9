/*
 * Runnable that sets the message of the shared classConst dialog builder, calling ensureDialog
 * first so the builder exists, and logs the text.
 */
package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DialogMessageSetter implements Runnable {
	final String message;

	DialogMessageSetter(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		classConst.ensureDialog();

		Logger.debug(classConst.class.getName(),
				StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 102, new byte[] { }) + message);

		classConst.dialogBuilder.setMessage(message);
	};
}
