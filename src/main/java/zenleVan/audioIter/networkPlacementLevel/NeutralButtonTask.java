package zenleVan.audioIter.networkPlacementLevel;

import codec.StringDecoder;

import zenleVan.signalInitializationFlu.util.logging.Logger;

class NeutralButtonTask implements Runnable {
	final String title;

	NeutralButtonTask(String title) {
		this.title = title;
	}

	@Override
	public void run() {
		classConst.ensureDialog();

		Logger.debug(classConst.class.getName(),
				StringDecoder.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) 103) + title);

		classConst.dialogBuilder.setNeutralButton(title, new ButtonClickListener(this));
	};
}
