package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ReportTask implements Runnable {
    final String productType;
    final int responseCode;

    ReportTask(String productType, int responseCode) {
        this.productType = productType;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -36) + this.productType);

        sourceDefaRe.reportResult(responseCode, productType);
    }

}
