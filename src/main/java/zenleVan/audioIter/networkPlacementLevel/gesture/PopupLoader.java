/*
 * Shows a full-screen, non-interactive loading popup over an Activity and removes it again. show()
 * builds a root layout with a centred image and stores everything in fields. animationType picks
 * one of two looks: a small image spinning over a 180dp asset background, or a larger image
 * playing each file of the assetPath asset folder as a frame. dismiss() clears the view animations
 * and closes the window, and visible records the last request. Views, animations and the window
 * are created on first use and reused by later show() calls.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.io.File;
import java.io.InputStream;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class PopupLoader {

    /**
     * Records the last request: show() sets it true and dismiss() sets it false before any other
     * check, so it changes even when no window is on screen.
     */
    boolean visible = true;
    /**
     * Created on the first show() and kept; it is package-private so classes in this package, such
     * as PopupShowRunnable which receives this object, can reach it.
     */
    PopupWindow popupWindow;
    private ImageView imageView;
    private String assetPath;
    private Activity activity;
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;
    private Animation.AnimationListener fadeOutListener;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;
    /**
     * Compared with equals() on a fixed string, so a null value selects the frame-animation look.
     */
    private String animationType;
    private AnimationDrawable frameAnimation;

    public PopupLoader(Activity activity, String assetPath, String animationType) {
        this.assetPath = assetPath;
        this.activity = activity;
        this.animationType = animationType;
    }

    /**
     * Builds the 20 ms linear fade-in (alpha 0 to 1) and fade-out (1 to 0) animations once; their
     * settings and the fade-out listener are applied again with the same values on each call.
     */
    private void initAnimations() {
        if (this.fadeIn == null) {
            this.fadeIn = new AlphaAnimation(0.0f, 1.0f);
        }
        this.fadeIn.setFillAfter(true);
        this.fadeIn.setDuration(20);
        this.fadeIn.setInterpolator(new LinearInterpolator());
        if (this.fadeOut == null) {
            this.fadeOut = new AlphaAnimation(1.0f, 0.0f);
        }
        this.fadeOut.setFillAfter(true);
        this.fadeOut.setDuration(20);
        this.fadeOut.setInterpolator(new LinearInterpolator());
        if (this.fadeOutListener == null) {
            this.fadeOutListener = new PopupFadeOutListener(this);
        }
        this.fadeOut.setAnimationListener(this.fadeOutListener);
    }

    /**
     * dismiss() only acts when the window exists, is showing, and the activity is present and not
     * finishing; otherwise the window is left as it is.
     */
    public void dismiss() {
        this.visible = false;
        Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91));
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xffffff91, new byte[]{}));
            if (!(this.activity == null || this.activity.isFinishing())) {
                Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91));
                // Animations are cleared before the window closes so the fade and the spin stop
                // with it; an exception from either step is logged with its message, not thrown.
                try {
                    clearAnimations();
                    this.popupWindow.dismiss();
                } catch (Exception e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91) + e.getMessage());
                }
            }
        }
    }

    public void show() {
        this.visible = true;
        initAnimations();
        // With a null or finishing activity, only visible and the animations are set and nothing
        // is shown.
        if (!(this.activity == null || this.activity.isFinishing())) {
            int sizeDp;
            if (this.rootLayout == null) {
                this.rootLayout = new RelativeLayout(this.activity);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.rootLayout.setLayoutParams(layoutParams);
            if (this.imageView == null) {
                Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                        StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}));
                this.imageView = new ImageView(this.activity);
            }
            float density = this.activity.getResources().getDisplayMetrics().density;
            if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91).equals(this.animationType)) {
                sizeDp = 80;
            } else {
                sizeDp = 160;
            }
            // dp is turned into pixels by rounding to the nearest value. At density 2.0 the
            // spinning look gives 80*2+0.5 = 160.5, cast to 160 px; the other look gives 160*2+0.5
            // = 320.5, or 320 px.
            int imageSize = (int) ((sizeDp * density) + 0.5f);
            LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.imageView.setLayoutParams(imageParams);
            // In the spinning look the image sits in a 180dp box (360 px at density 2.0) with an
            // asset bitmap as its background. The box is centred in the root and the image added
            // only after the asset opens; exceptions are logged.
            if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91).equals(this.animationType)) {
                if (this.contentLayout == null) {
                    try {
                        this.contentLayout = new RelativeLayout(this.activity);
                        int frameSize = (int) ((density * 180.0f) + 0.5f);
                        layoutParams = new LayoutParams(frameSize, frameSize);
                        this.contentLayout.setLayoutParams(layoutParams);
                        InputStream stream = this.activity.getAssets().open(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91));
                        if (stream == null) {
                            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xffffff91, new byte[]{}),
                                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91));
                        } else {
                            this.contentLayout.setBackground(new BitmapDrawable(BitmapFactory.decodeStream(stream)));
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            this.rootLayout.addView(this.contentLayout);
                            this.contentLayout.addView(this.imageView);
                        }
                    } catch (Exception e) {
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                                e.getMessage());
                    }
                }
            } else if (this.contentLayout == null) {
                this.contentLayout = new RelativeLayout(this.activity);
                this.contentLayout.setLayoutParams(layoutParams);
                this.rootLayout.addView(this.contentLayout);
                this.contentLayout.addView(this.imageView);
            }
            // The window wraps rootLayout, fills the screen and is built once, so later calls
            // reuse it with the views already attached.
            if (this.popupWindow == null) {
                this.popupWindow = new PopupWindow(this.rootLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            View contentView = this.activity.getWindow().findViewById(android.R.id.content);
            if (contentView != null) {
                // Further work is handed to PopupShowRunnable on the content view's message queue;
                // if there is no content view, nothing is posted.
                contentView.post(new PopupShowRunnable(this, contentView));
            }
            // The window takes neither focus nor touches, so input passes through to the activity
            // beneath.
            this.popupWindow.setFocusable(false);
            this.popupWindow.setOutsideTouchable(false);
            this.popupWindow.setTouchable(false);
            this.contentLayout.startAnimation(this.fadeIn);
            if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91).equals(this.animationType)) {
                try {
                    // The image is decoded from assetPath on each call and turned a full circle
                    // every 900 ms about its centre, repeating without end. Failures are logged,
                    // and the method returns before the frame-animation path.
                    this.imageView.setImageBitmap(BitmapFactory.decodeStream(this.activity.getAssets().open(this.assetPath)));
                    Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(900);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setRepeatMode(-1);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    this.imageView.startAnimation(rotateAnimation);
                } catch (Exception e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91) + e.getMessage());
                }
                return;
            }
            try {
                // Frames are built on the first call only. Each file listed under the assetPath
                // folder becomes a 30 ms frame in listing order, so 20 files give a 600 ms loop,
                // repeated because of setOneShot(false); later calls restart the cached drawable.
                if (this.frameAnimation == null) {
                    this.frameAnimation = new AnimationDrawable();
                    String[] fileNames = this.activity.getAssets().list(this.assetPath);
                    for (int index = 0; index < fileNames.length; index++) {
                        this.frameAnimation.addFrame(new BitmapDrawable(BitmapFactory.decodeStream(this.activity.getAssets().open(this.assetPath + File.separator + fileNames[index]))), 30);
                    }
                    this.frameAnimation.setOneShot(false);
                    this.imageView.setBackgroundDrawable(this.frameAnimation);
                }
                Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                        StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xffffff91, new byte[]{}));
                this.frameAnimation.start();
            } catch (Exception e) {
                Logger.info(StringDecryptor.decryptSeededFirst((byte) 0xffffff91, new byte[]{}, new byte[]{}),
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xffffff91) + e.getMessage());
            }
        }
    }

    /**
     * Stops the view animations on the box and the image, such as the fade-in and the spin; the
     * frame drawable is not a view animation and keeps running.
     */
    public void clearAnimations() {
        if (this.contentLayout != null) {
            this.contentLayout.clearAnimation();
        }
        if (this.imageView != null) {
            this.imageView.clearAnimation();
        }
    }

    /**
     * Returns false when the window was never created, as well as when it is not showing.
     */
    public boolean isPopupShowing() {
        if (this.popupWindow == null || !this.popupWindow.isShowing()) {
            return false;
        }
        return true;
    }
}
