package zenleVan.audioIter.networkPlacementLevel;

import android.view.View;
import android.view.animation.Animation;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ViewCleanupListener implements Animation.AnimationListener {
    final View view;

    ViewCleanupListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -45, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -45));
        exFrac.container.removeView(exFrac.textContainer);
        exFrac.container.removeView(view);
        exFrac.container.removeView(exFrac.backgroundImage);
        exFrac.backgroundImage = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
