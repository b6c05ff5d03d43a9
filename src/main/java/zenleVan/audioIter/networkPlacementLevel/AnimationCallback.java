/*
 * Animation listener that links a view animation to static fields on exFrac. At start it runs
 * exFrac.callback if one is set. At end it logs, sets exFrac.showOnResume, then calls
 * exFrac.resumeAnimation with the stored layout and exFrac.messageText.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class AnimationCallback implements Animation.AnimationListener {

    /**
     * Layout handed back to exFrac.resumeAnimation when the animation ends; it is set once in the
     * constructor.
     */
    final FrameLayout layout;

    AnimationCallback(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (exFrac.callback != null)
            exFrac.callback.execute();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.debug(
            StringDecryptor.decryptSeededFirst((byte) 0xD3,
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decryptSeededFirst((byte) 0xD3,
                new byte[]{},
                new byte[]{}));
        // The flag is raised before resumeAnimation is called, so any read of it during that call
        // already sees true.
        exFrac.showOnResume = true;
        exFrac.resumeAnimation(layout, exFrac.messageText);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
