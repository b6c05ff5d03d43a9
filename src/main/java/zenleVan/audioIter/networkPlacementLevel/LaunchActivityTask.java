/*
 * Runnable that shows an AlertDialog over exFrac.getActivity() with the stored title and message
 * and a single OK button that only closes it.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a plain title and message dialog over the current Activity. */
class LaunchActivityTask implements Runnable {
    final String title;
    final String message;

    LaunchActivityTask(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        Activity activity = exFrac.getActivity();
        // With no Activity there is nothing to attach the dialog to, so the task does nothing.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
