package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class NeutralButtonTask implements Runnable {
	final String title;

	NeutralButtonTask(String title) {
		this.title = title;
	}

	@Override
	public void run() {
		classConst.ensureDialog();

		Logger.debug(classConst.class.getName(),
				StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) 103) + title);

		classConst.dialogBuilder.setNeutralButton(title, new NeutralButtonListener(this));
	};
}
