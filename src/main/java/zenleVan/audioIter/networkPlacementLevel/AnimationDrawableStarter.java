package zenleVan.audioIter.networkPlacementLevel;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

import codec.StringDecoder;

import zenleVan.signalInitializationFlu.common.logging.Logger;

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
        exFrac.spinnerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (drawable.isRunning()) {
            drawable.stop();
        }

        Logger.warn(StringDecoder.decryptSeededFirst((byte) -45, new byte[]{}, new byte[]{}),
                StringDecoder.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -45));

        drawable.start();
    }
}
