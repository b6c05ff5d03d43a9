package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class LogTask implements Runnable {
    final String message;
    final int level;

    LogTask(String s, int i) {
        message = s;
        level = i;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36, new byte[]{}),
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36,
                        new byte[]{}) + message);
        PurchaseManager.banAs(level, message);
    }
}
