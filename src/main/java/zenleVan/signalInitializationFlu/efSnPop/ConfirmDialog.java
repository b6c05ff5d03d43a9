/*
 * Builds and shows a two-button alert that back presses and outside taps cannot close. The
 * positive button asks ActivityStackManager to exit the app, passing a flag from RemoteConfig. The
 * negative button only closes the dialog. One shared instance is reached through a holder class
 * that Java initializes on first use.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.common.ui.ActivityStackManager;

/** Non-cancelable confirmation dialog. */
public class ConfirmDialog {

    /** Singleton entry point. */
    public static ConfirmDialog getInstance() {
        // Reading the holder's static field triggers its class initialization on the first call
        // only, and the JVM serializes that, so every caller gets the same instance.
        return SingletonHolder.instance;
    }

    /** Shows the prompt; confirming hands the context to the activity stack manager. */
    public void showDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x25));
        builder.setPositiveButton(
                StringDecryptor.decryptSeededFirst((byte) 0x25, new byte[]{}, new byte[]{}),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is read from RemoteConfig at click time rather than when the
                        // dialog is built, so a value that changes while the dialog is open is
                        // still used.
                        ActivityStackManager.getInstance().exitApp(context, RemoteConfig.readFinishAllOnExit());
                    }
                });

        builder.setNegativeButton(
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x25),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        Dialog dialog = builder.create();
        // With cancel disabled, the only ways to close the dialog are its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
