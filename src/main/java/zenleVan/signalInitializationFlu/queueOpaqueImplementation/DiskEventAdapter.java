/*
 * Callback2 adapter holding a StartupTask owner. When invoked, it logs under compFaCons's tag and
 * then starts compFaCons's task sequence with the flags false, true, false.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.Callback2;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DiskEventAdapter implements Callback2 {
    final StartupTask owner;

    DiskEventAdapter(StartupTask owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {

        Logger.warn(compFaCons.getTag(), StringDecryptor
                .decryptWithSeed(new byte[]{}, (byte) 64,
                        new byte[]{}));
        
        compFaCons.startTaskSequence(false, true, false);
    }
}
