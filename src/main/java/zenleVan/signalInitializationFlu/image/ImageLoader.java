/*
 * Keeps one process-wide loader that puts bitmaps into ImageViews or into view backgrounds. load
 * skips a view that already shows the key, then tries the memory LRU, and otherwise starts a
 * BitmapLoadTask on AsyncTask's thread pool and records it in tasks. decodeBitmap reads bytes from
 * a disk cache made on first use and samples them down to the requested size. loadedViews maps
 * each view to the key it shows, and markLoaded and resetView keep that map current.
 */
package zenleVan.signalInitializationFlu.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.LruCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import zenleVan.signalInitializationFlu.executor.cache.DiskCache;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Loads bitmaps into views: a memory cache first, then the disk cache, decoded off the UI thread.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static final String CACHE_NAME = "images";
    private static ImageLoader instance;

    /** Size that loaded bitmaps are decoded and scaled to, and whether a loaded bitmap is shown. */
    public static final class Options {
        public int width;
        public int height;
        public boolean showLoaded = true;
    }

    static final Options options = new Options();

    final Set<BitmapLoadTask> tasks = Collections.synchronizedSet(new HashSet<>());
    /**
     * Weak keys mean a view that nothing else references drops out of the map together with its
     * entry.
     */
    private final Map<View, String> loadedViews = Collections.synchronizedMap(new WeakHashMap<>());
    private final LruCache<String, Bitmap> memory;
    private final Context context;
    private ImageSource source;

    private ImageLoader(Context context) {
        // Prefers the application context so the singleton does not hold on to an activity, and
        // falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The budget is an eighth of the heap, counted in KB because sizeOf also returns KB; a 256
        // MB heap gives 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memory = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * Synchronized so that two first calls build only one loader; the context from the first call
     * is kept and later contexts are ignored.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public Bitmap get(String key) {
        return key == null ? null : memory.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            memory.put(key, bitmap);
        }
    }

    // Shows the bitmap of key in the view: at once from memory, else by a background task
    public void load(View view, String key) {
        // key must not be null, or this line throws; a view already marked with the same key is
        // left as it is.
        if (key.equals(loadedViews.get(view))) {
            return;
        }
        Bitmap cached = get(key);
        if (cached != null) {
            view.setTag(key);
            setImage(view, cached);
            markLoaded(view, key);
            return;
        }
        BitmapLoadTask task = new BitmapLoadTask(this, view, key);
        tasks.add(task);
        // Runs on the shared pool, so several decodes can be in flight at once.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The disk cache is opened only when a bitmap first misses memory, and synchronized so
     * concurrent decodes share one instance.
     */
    synchronized ImageSource source() {
        if (source == null) {
            source = new DiskCache(CACHE_NAME, context);
        }
        return source;
    }

    Bitmap decodeBitmap(String key, int width, int height) {
        try {
            byte[] data = source().getBytes(key);
            if (data == null) {
                return null;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            // Doubles the sample size while one more halving still leaves both sides at or above
            // the target. For 4000x3000 into 500x400, 2000x1500 and 1000x750 pass, 500x375 fails
            // on height, so inSampleSize stays 4 and the result is 1000x750. A width or height of
            // 0 turns sampling off.
            while (width > 0 && height > 0
                    && bounds.outWidth / (decode.inSampleSize * 2) >= width
                    && bounds.outHeight / (decode.inSampleSize * 2) >= height) {
                decode.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            return null;
        }
    }

    void cacheBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    /**
     * Clears the image the same way setImage placed it and forgets the view's key, so a later load
     * of any key for that view is not skipped.
     */
    void resetView(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else {
            view.setBackground(null);
        }
        loadedViews.remove(view);
    }

    void notifyLoaded(String message) {
        Logger.debug(TAG, message);
    }

    void setImage(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    void markLoaded(View view, String key) {
        loadedViews.put(view, key);
    }
}
