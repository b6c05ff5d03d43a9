/*
 * Stores bitmaps as files in one directory and maps each URL to its file path in an access-ordered
 * map, so iteration starts at the least recently used entry. put compresses a bitmap to the path
 * from getFilePath, records it with putPath, then calls trimToSize. When a URL is missing from the
 * map, getBitmap, getBytes and contains look for that file on disk and register it if found. The
 * static appContext is set by each constructor and read by the static key builders, so file names
 * stay stable only after a DiskCache has been constructed.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.FileUtils;
import zenleVan.signalInitializationFlu.image.ImageSource;
import zenleVan.signalInitializationFlu.logging.Logger;

@SuppressLint({"NamingConventionWarning"})
public final class DiskCache implements ImageSource {
    // Fixed input that getFilePath passes to buildUniqueKey, so all file names for one package
    // share a prefix.
    private static final String UNIQUE_ID_KEY = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{});
    private static final String LOG_TAG = StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{});
    private static final int INITIAL_CAPACITY = 32;
    private static final float LOAD_FACTOR = 0.75f;
    // Limits the deletions trimToSize makes per call, so a cache far over its limit shrinks across
    // several puts.
    private static final int MAX_EVICTIONS_PER_TRIM = 4;
    private static final FilenameFilter CACHE_FILE_FILTER = new CacheFileFilter();
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    // Shared by every instance and by the static methods; the most recently constructed DiskCache
    // sets it.
    static Context appContext;
    private final long maxSize;
    private final int bufferSize = 8192;
    private final Map<String, String> entries;
    private final File cacheDir;
    private int compressQuality = 70;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    // entryCount and totalSize (in bytes) are updated only by putPath and trimToSize.
    private int entryCount = 0;
    private int totalSize = 0;

    public DiskCache(String cacheName, Context context) {
        // 16777216 bytes is 16 MiB.
        this(cacheName, 16777216, context);
    }

    public DiskCache(String cacheName, long maxSize, Context context) {
        // The true flag makes the map access-ordered, so each get moves an entry to the end. The
        // synchronized wrapper guards single calls, and the compound steps below also lock on the
        // map itself.
        this.entries = Collections.synchronizedMap(new LinkedHashMap(INITIAL_CAPACITY, LOAD_FACTOR, true));
        this.cacheDir = FileUtils.getExternalDir(cacheName);
        this.maxSize = maxSize;
        appContext = context;
    }

    // listFiles returns null when the directory is missing or unreadable, so nothing is deleted in
    // that case; failed deletes are ignored.
    private static void deleteFiles(File cacheDir) {
        File[] files = cacheDir.listFiles(CACHE_FILE_FILTER);
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }

    // Digests the string's bytes in the platform default charset and writes each byte as two
    // lowercase hex digits. The & 255 turns a byte such as -1 into 255 ("ff"), and a single digit
    // is padded, so 0x0A becomes "0a". Any failure is logged and yields an empty string.
    public static String hashKey(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}));
            digest.update(path.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder hexString = new StringBuilder();
            int i = 0;
            int length = bytes.length;
            while (i < length) {
                String hex = Integer.toHexString(bytes[i] & 255);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
                i++;
            }
            return hexString.toString();
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
            return "";
        }
    }

    // Hashes url plus the hashed package name, then appends a fixed suffix. With a null context it
    // returns five random UUID characters with no suffix. If hashing yields an empty string, five
    // random characters replace the hash and the suffix is kept.
    static String buildUniqueKey(Context context, String url) {
        if (context == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114));
            return UUID.randomUUID().toString().substring(0, 5);
        }
        String packageNameHash = hashKey(url + hashPackageName(context));
        if (TextUtils.isEmpty(packageNameHash)) {
            packageNameHash = UUID.randomUUID().toString().substring(0, 5);
        }
        return packageNameHash + StringDecryptor.decryptSeededFirst((byte) 114, new byte[]{}, new byte[]{});
    }

    private static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // The internal cache directory is chosen only when the storage state differs from the
        // fixed state string and external storage is removable; otherwise the external cache
        // directory is used.
        if (!Environment.getExternalStorageState().equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{})) && isRemovableStorage()) {
            cachePath = context.getCacheDir().getPath();
        } else {
            cachePath = getExternalCacheDir(context).getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    // Returns false for a null bitmap, otherwise the result of compress with the current format
    // and quality. The stream is closed in every case, and an open failure propagates.
    private boolean writeBitmap(Bitmap bitmap, String cachedName) throws IOException, FileNotFoundException {
        if (bitmap == null) {
            return false;
        }
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(cachedName), bufferSize);
            return bitmap.compress(this.compressFormat, this.compressQuality, outputStream);
        } finally {
            FileUtils.closeQuietly(outputStream);
        }
    }

    // Builds dir/<prefix><encoded url> after removing every occurrence of a fixed substring from
    // the URL. Both that substring and the charset are fixed strings. Returns null if the charset
    // is unsupported.
    public static String getFilePath(File dir, String imageUrl) {
        try {
            return dir.getAbsolutePath() + File.separator + buildUniqueKey(appContext, UNIQUE_ID_KEY) + URLEncoder.encode(imageUrl.replace(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}), ""), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 114, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    // Returns the hex hash of the package name, or an empty string on failure.
    public static String hashPackageName(Context context) {
        try {
            return hashKey(context.getPackageName());
        } catch (Exception e) {
            Logger.info(LOG_TAG, e.getMessage());
            return "";
        }
    }

    // Evicts the least recently used entries, at most four per call.
    private void trimToSize() {
        int filesDeleted = 0;
        // Example: with maxSize 100 and six tracked 30-byte files (totalSize 180), one call
        // removes the three oldest entries, leaving 90.
        while (filesDeleted < MAX_EVICTIONS_PER_TRIM && (this.entryCount > 8192 || this.totalSize > maxSize)) {
            Map.Entry<String, String> eldestEntry = this.entries.entrySet().iterator().next();
            File eldestFile = new File(eldestEntry.getValue());
            // The length is read before deletion, because a deleted file reports length 0.
            long cacheSize = eldestFile.length();
            this.entries.remove(eldestEntry.getKey());
            eldestFile.delete();
            this.entryCount = this.entries.size();
            this.totalSize = (int) (this.totalSize - cacheSize);
            filesDeleted++;
        }
    }

    private static boolean isRemovableStorage() {
        return Environment.isExternalStorageRemovable();
    }

    // The new options apply only to bitmaps written by later calls to put.
    public void setCompressOptions(Bitmap.CompressFormat compressFormat, int compressQuality) {
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
    }

    // Reads the tracked file, or on a miss reads the file at getFilePath after registering it.
    // Returns null when neither exists. The whole lookup holds the map lock, so registration and
    // reading are not interleaved with put.
    public byte[] getBytes(String url) {
        byte[] bytes;
        synchronized (this.entries) {
            String path = this.entries.get(url);
            FileInputStream inputStream = null;
            if (path != null) {
                try {
                    inputStream = new FileInputStream(path);
                } catch (FileNotFoundException e) {
                }
                bytes = FileUtils.readBytes(inputStream);
            } else {
                String filePath = getFilePath(this.cacheDir, url);
                if (new File(filePath).exists()) {
                    putPath(url, filePath);
                    try {
                        inputStream = new FileInputStream(filePath);
                    } catch (FileNotFoundException e2) {
                    }
                    bytes = FileUtils.readBytes(inputStream);
                } else {
                    bytes = null;
                }
            }
            FileUtils.closeQuietly(inputStream);
        }
        return bytes;
    }

    // Deletes files in cacheDir that pass the filter; entries, entryCount and totalSize are not
    // reset.
    public void clear() {
        deleteFiles(this.cacheDir);
    }

    // Follows the same lookup-then-disk path as getBytes. BitmapFactory.decodeFile returns null
    // for a file it cannot decode.
    public Bitmap getBitmap(String url) {
        Bitmap decodeFile;
        synchronized (this.entries) {
            String path = this.entries.get(url);
            if (path == null) {
                String filePath = getFilePath(this.cacheDir, url);
                if (new File(filePath).exists()) {
                    putPath(url, filePath);
                    return BitmapFactory.decodeFile(filePath);
                }
                return null;
            }
            decodeFile = BitmapFactory.decodeFile(path);
        }
        return decodeFile;
    }

    public boolean contains(String url) {
        // containsKey does not count as an access, so, unlike get, it leaves the LRU order
        // unchanged.
        if (this.entries.containsKey(url)) {
            return true;
        }
        String filePath = getFilePath(this.cacheDir, url);
        if (new File(filePath).exists()) {
            putPath(url, filePath);
            return true;
        }
        return false;
    }

    // A URL that is already tracked is skipped, so its file is never rewritten. Only a successful
    // compress registers the path and triggers trimming. IO failures are swallowed without
    // registering anything.
    public void put(String url, Bitmap bitmap) {
        synchronized (this.entries) {
            if (this.entries.get(url) != null) {
                return;
            }
            try {
                String filePath = getFilePath(this.cacheDir, url);
                if (writeBitmap(bitmap, filePath)) {
                    putPath(url, filePath);
                    trimToSize();
                }
            } catch (IOException e) {
            }
        }
    }

    public String getFilePath(String url) {
        return getFilePath(this.cacheDir, url);
    }

    // Works on the directory from getDiskCacheDir, which can differ from an instance's cacheDir.
    public static void clearCache(Context context, String uniqueName) {
        deleteFiles(getDiskCacheDir(context, uniqueName));
    }

    // Each caller reaches this only after finding the URL absent from the map, so a file's length
    // is added to totalSize once.
    private void putPath(String url, String filePath) {
        this.entries.put(url, filePath);
        this.entryCount = this.entries.size();
        this.totalSize = (int) (this.totalSize + new File(filePath).length());
    }
}
