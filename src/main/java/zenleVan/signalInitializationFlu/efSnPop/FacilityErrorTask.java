package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class FacilityErrorTask implements Runnable {
    final String sku;
    final int errorCode;

    FacilityErrorTask(String sku, int errorCode) {
        this.sku = sku;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Logger.debug(
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xdc, new byte[]{}),

                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xdc) + this.sku
        );
        sourceDefaRe.prioFacilityBase(this.errorCode, this.sku);
    }
}
