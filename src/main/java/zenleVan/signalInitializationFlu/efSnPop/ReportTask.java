/*
 * Runnable that logs its message at debug level and then passes the code and message to
 * sourceDefaRe.reportResult, so the report runs on whichever thread executes the task.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ReportTask implements Runnable {
    final String message;
    final int code;

    ReportTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -36) + this.message);

        sourceDefaRe.reportResult(code, message);
    }

}
