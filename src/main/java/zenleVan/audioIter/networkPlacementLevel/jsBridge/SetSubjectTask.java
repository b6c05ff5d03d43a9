/*
 * Runnable that stores a subject through ShareBridge.setSubject, then logs it at debug level with
 * a tag and prefix from StringDecryptor.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SetSubjectTask implements Runnable {
    final String subject;

    SetSubjectTask(String subject) {
        this.subject = subject;
    }

    @Override // java.lang.Runnable
    public void run() {
        ShareBridge.setSubject(this.subject);
        String decrypt = StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{});
        StringBuilder m = new StringBuilder();
        m.append(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}));
        // A null subject is appended as the text null, so logging does not fail on it.
        m.append(this.subject);
        Logger.debug(decrypt, m.toString());
    }
}
