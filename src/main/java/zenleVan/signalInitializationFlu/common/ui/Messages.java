/*
 * Shows toasts and a confirm-to-exit dialog. The toast overloads without a Context use
 * ActivityStackManager's top activity and swallow any exception, so on failure no toast appears
 * and nothing is reported. showExitDialog builds a dialog whose negative button only closes it and
 * whose positive button passes exitProcess on to ExitDialogListener.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.codec.StringDecryptor;

public class Messages {

    public static Messages getInstance() {
        return MessagesHolder.instance;
    }

    Messages() {}

    public static void showLongToast(String message) {
        try {
            // The top activity is null when no activity is tracked.
            showLongToast(ActivityStackManager.getInstance().getTopActivity(), message);
        } catch (Exception e) {}
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String message) {
        try {
            showShortToast(ActivityStackManager.getInstance().getTopActivity(), message);
        } catch (Exception e) {}
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showExitDialog(Context ctx, final boolean exitProcess) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setIcon(ctx.getApplicationInfo().icon);
        // Passes the label resource id, so the title matches the app's label.
        dialog.setTitle(ctx.getApplicationInfo().labelRes);
        dialog.setMessage(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 81));
        // Back press and outside touches cannot close the dialog; only one of its buttons does.
        dialog.setCancelable(false);
        dialog.setNegativeButton(StringDecryptor.decryptKeyFirst((byte) 81, new byte[]{}, new byte[]{}),
                new DismissDialogListener(this));
        dialog.setPositiveButton(StringDecryptor.decryptKeyLast(new byte[]{}, new byte[]{}, (byte) 81),
                new ExitDialogListener(this, ctx, exitProcess));
        dialog.create();
        dialog.show();
    }
}
