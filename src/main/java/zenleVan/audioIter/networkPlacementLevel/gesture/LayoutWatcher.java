/*
 * Restarts the owner's frame animation once, after the next global layout of its frame view.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.ViewTreeObserver;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoadingOverlay owner;

    LayoutWatcher(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so this callback runs only once.
        owner.frameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A running animation is stopped first so that start() begins again from the first frame.
        if (owner.frameAnimation.isRunning()) {
            owner.frameAnimation.stop();
        }

        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xfffffe),
                StringDecryptor.decryptSeededFirst((byte) 0xfffffe, new byte[]{}, new byte[]{}));
        owner.frameAnimation.start();
    }

}
