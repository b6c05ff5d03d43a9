/*
 * Handles what the current Activity gets back from image capture, gallery and file-pick requests,
 * and prepares image files on disk. handleActivityResult dispatches on the request code. A capture
 * result goes to handlePath with capturePath. A gallery result becomes a file path through
 * getImagePath and queryDataColumn. A file-pick result is media-scanned and passed to the native
 * invoSpecRecord. compressFile and decodeSampledBitmap shrink images by a sample size. Every
 * Context comes from exFrac.getCurrentActivity(), and capturePath and pickedPath are static state
 * shared between calls.
 */
package zenleVan.audioIter.networkPlacementLevel.blMechanism;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.signalInitializationFlu.logging.Logger;

public class ImagePicker {
    private static final String TAG = "designStream";

    /**
     * handleActivityResult matches these request codes; a result for any other code is ignored
     * there.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 10110;
    public static final int REQUEST_PICK_GALLERY = 20110;
    public static final int REQUEST_PICK_FILE = 3011;
    /**
     * Built once at class load from exFrac.pathSuffix followed by a fixed string.
     */
    public static final String extraKey = exFrac.pathSuffix + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{});
    public static Uri imageUri;

    private static int maxWidth = 100, maxHeight = 100;

    /**
     * Path of the last file-pick result, set to an empty string rather than null when the result
     * carries none.
     */
    public static String pickedPath = "";
    /**
     * handleActivityResult passes this to handlePath on a successful capture, so it must hold the
     * capture's target path before that result arrives.
     */
    public static String capturePath = "";

    public static void reset() {
    }

    public static void combPrefixIn(int prefix, int suffix) {
    }

    public static void destroyExHierarchy(int packageHash, int cls) {
    }

    /**
     * Expects the intent to carry a data Uri, and resolves it through queryDataColumn with no
     * selection, so the first row under that Uri supplies the path.
     */
    private static String resolveIntentPath(Intent pickIntent) {
        Uri uri = pickIntent.getData();
        Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9) + uri.getPath());
        return queryDataColumn(uri, null);
    }

    /**
     * Rewrites the image at path in place as a JPEG at the given quality, downsampled by a factor
     * taken from its longer side. The first decode reads only width and height, without pixels.
     */
    public static void compressFile(String path, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // The sample size is one tenth of the longer side plus one. A 4000x3000 image gives z 400
        // and inSampleSize 401. A square image, or one whose longer side is at most 10 px, gives z
        // 0, raised to 1, so inSampleSize is 2.
        int z = 0;
        if (w > h && w > 10) {
            z = (int) (w / 10.0f);
        } else if (w < h && h > 10) {
            z = (int) (h / 10.0f);
        }
        if (z <= 0)
            z = 1;
        options.inSampleSize = (z + 1);

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // a missing or undecodable file stays as it is
            return;
        }
        // The encoded JPEG is built in memory and then written over the original path; a write
        // failure is only logged.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        File compressFile = new File(path);
        try (FileOutputStream fos = new FileOutputStream(compressFile)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
        }

    }

    /**
     * Decodes pathName scaled down to roughly reqWidth by reqHeight; any exception is logged and
     * gives null.
     */
    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // A missing or undecodable file leaves outWidth and outHeight at -1, so no ratio is
            // computed and the second decode returns null.
            BitmapFactory.decodeFile(pathName, options);

            int width = options.outWidth;
            int height = options.outHeight;
            float widthSampleSize = 0;
            float heightSampleSize = 0;

            if (width > reqWidth || height > reqHeight) {
                // A zero reqWidth or reqHeight divides a float by zero and gives Infinity, which
                // the int cast below turns into Integer.MAX_VALUE.
                widthSampleSize = (float) width / reqWidth;
                heightSampleSize = (float) height / reqHeight;
                Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9) + width);
                Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}) + height);
                Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9) + reqWidth);
                Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9) + reqHeight);
            }

            options.inJustDecodeBounds = false;
            // The sample size is the larger ratio, truncated. For 1200x800 with 400x400 the ratios
            // are 3.0 and 2.0, so inSampleSize is 3. An image already within bounds keeps both
            // ratios at 0, and the decoder treats a sample size below 1 as 1.
            float ratio = Math.max(widthSampleSize, heightSampleSize);
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}) + widthSampleSize);
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}) + heightSampleSize);

            Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}) + ratio);

            options.inSampleSize = (int) ratio;
            Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

            //Weak reference
            WeakReference<Bitmap> weakRefBitmap = new WeakReference<>(bitmap);

            return weakRefBitmap.get();
        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
            return null;
        }
    }

    /**
     * Creates an empty file at path plus a fixed suffix and starts a MediaScanClient for it. If
     * the file already exists, nothing is created or scanned. Creation errors are only logged.
     */
    public static void createAndScan(Context context, String path) {
        File file = new File(path + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
                new MediaScanClient(context, file);
            } catch (Exception ex) {
                Logger.info(TAG, ex.getMessage());
            }
        }
    }

    public static void handleUri(Uri uri) {
    }

    public static void initActivity(Activity caller, Bundle bundle) {
    }

    /**
     * Routes one Activity result by request code. Results other than RESULT_OK do nothing. Any
     * exception, such as one from a null data intent, is logged and ends the call.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Used as the Context for the media scan of a picked file.
        final Activity caller = exFrac.getCurrentActivity();
        try {
            Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}) + resultCode);

            switch (requestCode) {
                case REQUEST_CAPTURE_IMAGE: {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}) + capturePath);
                            handlePath(capturePath, true);
                        } catch (Exception ex) {
                            Logger.info(TAG, ex.getMessage());
                        }
                    }
                }
                break;
                case REQUEST_PICK_FILE: {
                    if (resultCode == Activity.RESULT_OK) {
                        // The path arrives as a string extra; a missing extra gives null.
                        pickedPath = data.getStringExtra(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}));
                        Logger.info(TAG, pickedPath);
                        try {
                            // A null path makes new File throw NullPointerException, which this
                            // catch swallows, so the null check below still runs and the native
                            // call gets an empty string.
                            File file = new File(pickedPath);
                            new MediaScanClient(caller, file);
                        } catch (Exception ex) {
                            Logger.info(TAG, ex.getMessage());
                        }
                        if (null == pickedPath)
                            pickedPath = "";
                        invoSpecRecord(pickedPath);
                    }
                }
                break;
                case REQUEST_PICK_GALLERY: {
                    Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}));
                    if (resultCode == Activity.RESULT_OK) {
                        // A null or empty path from getImagePath is still passed on to handlePath.
                        String path = getImagePath(data);
                        Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9) + path);
                        handlePath(path, false);
                    }
                }
                break;
            }


        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
        }
    }

    /**
     * DocumentsContract exists from API 19 (KITKAT), the level this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getImagePath(Intent data) {
        Uri uri = data.getData();
        final Activity caller = exFrac.getCurrentActivity();
        Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}) + uri.toString());
        String path = null;
        if (DocumentsContract.isDocumentUri(caller, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}).equals(uri.getAuthority())) {
                // The document id is split on a separator and its second part is the row id. An id
                // without that separator throws ArrayIndexOutOfBoundsException, which reaches the
                // catch in handleActivityResult.
                String id = docId.split(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9))[1];
                String selection = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}) + id;
                path = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{}).equals(uri.getAuthority())) {
                // Here the whole document id must parse as a long, or NumberFormatException
                // reaches the same catch.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 9, new byte[]{})), Long.valueOf(docId));
                path = queryDataColumn(contentUri, null);
            }
        } else if (StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(uri, null);
        } else if (StringDecryptor.decryptSeededFirst((byte) 9, new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Queries uri with the optional selection through the current Activity's ContentResolver and
     * reads one named column from the first row. It returns an empty string when there is no
     * cursor, no row, no such column or any exception.
     */
    private static String queryDataColumn(Uri uri, String selection) {
        Context caller = exFrac.getCurrentActivity();
        String path = "";
        Cursor cursor = null;
        try {
            cursor = caller.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 9)));
                }
                cursor.close();
            }
        } catch (Exception ex) {
            Logger.info(TAG, ex.getMessage());
        }
        return path;
    }

    public static void handlePath(String path, boolean force) {
    }

    /**
     * Implemented in native code; calling it before the library that registers it is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void invoSpecRecord(String filepath);
}
