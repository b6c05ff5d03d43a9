package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DialogShower implements Runnable {
    DialogShower() {}

    @Override
    public void run() {
        classConst.ensureDialog();
        if (classConst.dialogBuilder != null) {
            Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 103, new byte[]{}, new byte[]{}));
            classConst.dialogBuilder.show();
            classConst.dialogShown = true;
        }
    }
}
