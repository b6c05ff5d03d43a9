package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class StringFacilityTask implements Runnable {
    final String sku;
    final int sourceTimeUnit;

    StringFacilityTask(String sku, int sourceTimeUnit) {
        this.sku = sku;
        this.sourceTimeUnit = sourceTimeUnit;
    }

    @Override
    public void run() {
        Logger.debug(
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xdc, new byte[]{}),

                StringDecryptor.decryptSeededFirst((byte) 0xdc, new byte[]{}, new byte[]{}) + this.sku
        );
        sourceDefaRe.psString(this.sourceTimeUnit, this.sku);
    }
}
