/*
 * Restarts a frame animation once, after the spinner image's first layout pass.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 动画启动监听器，布局完成后启动动画
 */
class AnimationDrawableStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    final AnimationDrawable drawable;
    AnimationDrawableStarter(AnimationDrawable drawable) {
        this.drawable = drawable;
    }
    @Override
    public void onGlobalLayout() {
        // Layout callbacks fire on every pass, so removing itself first makes this run once; that
        // needs it registered on exFrac.spinnerImage's observer.
        exFrac.spinnerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // AnimationDrawable.start does nothing while the animation is running, so stopping first
        // makes the start below replay from the first frame.
        if (drawable.isRunning()) {
            drawable.stop();
        }

        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -45, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -45));

        drawable.start();
    }
}
