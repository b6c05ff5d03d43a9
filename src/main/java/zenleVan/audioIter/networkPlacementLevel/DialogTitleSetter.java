package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DialogTitleSetter implements Runnable {
    final String title;

    DialogTitleSetter(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        classConst.ensureDialog();
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 102, new byte[]{}) + title);
        classConst.dialogBuilder.setTitle(title);
    }
}
