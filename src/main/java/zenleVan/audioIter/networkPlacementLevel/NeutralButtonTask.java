package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class NeutralButtonTask implements Runnable {
	final String text;

	NeutralButtonTask(String text) {
		this.text = text;
	}

	@Override
	public void run() {
		classConst.ensureDialog();

		Logger.debug(classConst.class.getName(),
				StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) 103) + text);

		classConst.dialogBuilder.setNeutralButton(text, new NeutralButtonListener(this));
	};
}
