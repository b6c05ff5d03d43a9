package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

import zenleVan.audioIter.R;
import zenleVan.signalInitializationFlu.logging.Logger;

/** Supplies the splash images: a named logo, the default spinner and the overlay picture. */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    // Loads a drawable of that name, else an image file at that path, else an asset of that name
    public static void loadImage(String name, ImageView view) {
        Context context = view.getContext();
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId != 0) {
            view.setImageResource(resId);
            return;
        }
        Bitmap bitmap = null;
        try {
            if (new File(name).isFile()) {
                bitmap = BitmapFactory.decodeFile(name);
            } else {
                InputStream in = context.getAssets().open(name);
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static int getSpinnerDrawableId() {
        return R.drawable.splash_spinner;
    }

    // The overlay splash shows the app's own icon
    public static int getAppIconId(Activity activity) {
        return activity.getApplicationInfo().icon;
    }
}
