package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ExitRunner implements Runnable{
    ExitRunner(){}
    @Override
    public void run() {
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -45, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte) -45, new byte[]{}, new byte[]{}));
        exFrac.restoreViews();
    }

}
