/*
 * Decodes the bitmap for a key on a background thread, then on the main thread caches it, notifies
 * the owner and draws it into the view. The constructor tags the view with the key, so a newer
 * task for the same view replaces the tag and this task's result is then cached but not drawn.
 * Both return paths of onPostExecute remove the task from the owner's tasks.
 */
package zenleVan.signalInitializationFlu.image;

import android.graphics.Bitmap;
import android.view.View;

import app.codec.StringDecryptor;

import android.os.AsyncTask;
import zenleVan.signalInitializationFlu.core.image.util.BitmapTransforms;

/**
 * Bitmap decode task
 */

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final ImageLoader owner;
    private View view;
    private String key;

    public BitmapLoadTask(ImageLoader owner, View view, String key) {

        this.owner = owner;
        this.view = view;

        this.key = key;
        view.setTag(key);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {

        return owner.decodeBitmap(key, ImageLoader.options.width, ImageLoader.options.height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // A null decode or showLoaded being false skips caching, notification and drawing.
        boolean shouldRefreshUI = bitmap != null && ImageLoader.options.showLoaded;
        if (!shouldRefreshUI) {
            owner.tasks.remove(this);
            return;
        }

        owner.cacheBitmap(key, bitmap);
        owner.resetView(view);

        owner.notifyLoaded(StringDecryptor.decryptWithSeed(new byte[]{
        }, (byte) 91, new byte[]{
        }) + key);

        if (key.equals(view.getTag())) {

            // Only the displayed copy is resized to the configured size; the cache holds the
            // decoded bitmap.
            Bitmap finalBitmap = BitmapTransforms.resize(bitmap, ImageLoader.options.width, ImageLoader.options.height);
            owner.setImage(view, finalBitmap);
            owner.markLoaded(view, key);
        }

        owner.tasks.remove(this);
    }
}
