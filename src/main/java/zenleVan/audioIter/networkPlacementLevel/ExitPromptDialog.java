/*
 * Builds and shows a two-button prompt over the current activity, titled with the app's label and
 * icon, with message and button texts resolved through AppParams.resolveLocalized. The dialog is
 * shown only while the activity is not finishing, and then its width is set relative to the
 * screen. The button listeners dismiss it and forward the choice to AppParams.exitCallback, and
 * the positive one also calls AppParams.exitAfterDelay. The callback is told the dialog was shown
 * even after a show or sizing failure, since that exception is logged and swallowed.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 提示弹窗任务
 */
class ExitPromptDialog implements Runnable {
    @Override
    public void run() {
        // getCurrentActivity must return a non-null activity; otherwise the next line throws a
        // NullPointerException outside the try block.
        Activity hostActivity = exFrac.getCurrentActivity();

        final PackageManager packageManager = hostActivity.getPackageManager();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
        dialogBuilder.setIcon(packageManager.getApplicationIcon(hostActivity.getApplicationInfo()));
        dialogBuilder.setTitle(packageManager.getApplicationLabel(hostActivity.getApplicationInfo()));
        dialogBuilder.setMessage(AppParams.resolveLocalized(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -66, new byte[]{}), hostActivity));
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(AppParams.resolveLocalized(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}), hostActivity), new NegativeClickListener(this));
        dialogBuilder.setPositiveButton(AppParams.resolveLocalized(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -66, new byte[]{}), hostActivity), new PositiveClickListener(this));

        final Dialog alertDialog = dialogBuilder.create();

        // Showing a dialog on a finishing activity can fail, so that case only logs.
        if (!hostActivity.isFinishing()) {

            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66) + hostActivity.isFinishing());

            try {
                alertDialog.show();

                final WindowManager windowManager = (WindowManager) hostActivity.getSystemService(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}));
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                final WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                // Portrait uses 90% of the screen width, and landscape or square uses 50%, cast
                // down to int: a 1080x1920 screen gives 972, and a 1920x1080 screen gives 960.
                if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
                    layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
                } else {
                    layoutParams.width = (int) (displayMetrics.widthPixels * 0.5);
                }
                Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66),
                        StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}) + displayMetrics.widthPixels +
                                StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}) + layoutParams.width);

                // Applied after show() so the new width takes effect on the displayed window.
                alertDialog.getWindow().setAttributes(layoutParams);
            } catch (Exception ex) {
                Logger.debug(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}),
                        StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -66, new byte[]{}) + ex.toString());

                Logger.info(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}),
                        ex.getMessage());
            }

            if (AppParams.exitCallback != null) {
                AppParams.exitCallback.onShown();
            }
        } else {
            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66) + hostActivity.isFinishing());
        }
    }
}
