/*
 * Shrinks an image file into a new JPEG inside a fixed output directory. compressImage first reads
 * only the image bounds and picks a sample size from the maxWidth and maxHeight limits. It then
 * decodes the downsampled bitmap and applies the EXIF mirror and rotation through a Matrix.
 * Finally it writes the result at quality 100 under a time-plus-random name and returns that
 * file's absolute path, or null if saving fails or any step throws. compress simply delegates to
 * compressImage.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine.naming;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class FileImageCompressor extends ImageCompressor {

    public FileImageCompressor(File outputDir, int maxWidth, int maxHeight) {
        this.outputDir = outputDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
    private static final String TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 87,
            new byte[]{});
    private File outputDir;

    private int maxWidth;
    private int maxHeight;


    /* Read in the picture rotation angle and mirror. */
    private static Orientation readExifOrientation(String path) {
        // These defaults are returned when the file has no orientation tag or cannot be read.
        int rotation = 0;
        boolean mirrored = false;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 87),
                    ExifInterface.ORIENTATION_NORMAL);
            // The flip, transpose and transverse cases set mirrored and, lacking a break, fall
            // through to take the next case's angle; TRANSPOSE, for example, yields mirrored with
            // 270 degrees. Values that match no case keep the defaults.
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    mirrored = true;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    mirrored = true;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    mirrored = true;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    mirrored = true;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
            }
        } catch (IOException e) {
            // A read failure is only logged, and the unrotated, unmirrored orientation is
            // returned.
            Logger.info(TAG, e.getMessage() );
        }
        return new Orientation(rotation, mirrored);
    }

    /* Calculate the compression ratio */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int inSampleSize = computeSampleRatio(options, minSideLength, maxNumOfPixels);

        // Ratios up to 8 are rounded up to a power of two, so 3 becomes 4 and 5 becomes 8; larger
        // ones go up to a multiple of 8, so 9 becomes 16.
        if (inSampleSize <= 8) {
            int roundedSize = 1;
            while (roundedSize < inSampleSize) {
                roundedSize <<= 1;
            }
            inSampleSize = roundedSize;
        } else {
            inSampleSize = (inSampleSize + 7) / 8 * 8;
        }
        return inSampleSize;
    }
    /* Save pictures. */
    private static boolean saveBitmap(Bitmap bitmap, File output) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(output);
            // Quality 100 means the size reduction comes from the sample size alone; the boolean
            // reports whether encoding succeeded.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            Logger.info(TAG, e.getMessage() );
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // A close failure is only logged and does not change the returned result.
                    Logger.info(TAG, e.getMessage());
                }
            }
        }
    }

    /* Calculate the compression ratio. */
    private static int computeSampleRatio(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize;
        // Doubles keep the ratios below from being truncated by integer division.
        double w = options.outWidth;
        double h = options.outHeight;

        // max
        if (maxNumOfPixels == -1) {
            initialSize = 1;
        } else {
            // The scale that brings the pixel count under the budget: a 4000x3000 image with a
            // 1920x1080 limit gives ceil(sqrt(12000000 / 2073600)) = ceil(2.41) = 3.
            initialSize = (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        }

        // min
        int lowerBound;
        if (minSideLength == -1) {
            lowerBound = 128;
        } else {
            // In the same example this is min(floor(4000/1080), floor(3000/1080)) = min(3, 2) = 2.
            // It drops to 0 when the image is smaller than minSideLength.
            lowerBound = (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        }

        // When both limits are given, this and the final branch return the larger of the two
        // ratios: 2 is below 3, so 3 is returned, and calculateInSampleSize then rounds it to 4.
        if (lowerBound < initialSize) {
            return initialSize;
        }

        // -1 disables a limit. With neither limit set there is no downsampling, and with only the
        // pixel limit set, initialSize is returned.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return initialSize;
        } else {
            return lowerBound;
        }
    }

    public String compressImage(String imageAbsolutePath) {
        try {
            // If mkdirs fails, opening the output stream later throws, and saveBitmap turns that
            // into false.
            if (!outputDir.exists()) {
                // create the directory and its parents.
                outputDir.mkdirs();
            }
            // generate image file name
            File compressFile = new File(outputDir,
                    generateFileName());

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight without allocating pixels, which
            // is what the sample-size calculation needs.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageAbsolutePath, options);
            // The shorter of maxWidth and maxHeight serves as the minimum side, and their product
            // as the pixel budget.
            options.inSampleSize = calculateInSampleSize(options, Math.min(maxWidth, maxHeight), maxWidth
                    * maxHeight);

            options.inJustDecodeBounds = false;

            // If the file cannot be decoded, this is null, and the null dereference that follows
            // is caught below, so the method returns null.
            Bitmap tagBitmap = BitmapFactory.decodeFile(imageAbsolutePath, options);

            Orientation ort = readExifOrientation(imageAbsolutePath);
            if (ort.rotation != 0 || ort.mirrored) {
                Matrix m = new Matrix();
                if (ort.mirrored) {
                    // Scale is posted before rotation, so the image is mirrored first and then
                    // rotated.
                    m.postScale(-1, 1);
                }
                if (ort.rotation != 0) {
                    m.postRotate(ort.rotation);
                }
                try {
                    Bitmap transformed = Bitmap.createBitmap(tagBitmap, 0, 0, tagBitmap.getWidth(),
                            tagBitmap.getHeight(), m, true);
                    // createBitmap can return the same instance, so the source is recycled only
                    // when a new copy was made.
                    if (tagBitmap != transformed) {
                        tagBitmap.recycle();
                        tagBitmap = transformed;
                    }
                } catch (OutOfMemoryError ooe) {
                    // On OutOfMemoryError the untransformed bitmap is kept and saved.
                    Logger.info(TAG, ooe.getMessage() );
                }
            }

            boolean saved = saveBitmap(tagBitmap, compressFile);
            // The bitmap is freed once it is written; the isRecycled check guards the case where
            // it was already recycled.
            if (tagBitmap != null && !tagBitmap.isRecycled()) {
                tagBitmap.recycle();
            }

            return saved ? compressFile.getAbsolutePath() : null;

        } catch (Exception e) {
            Logger.info(TAG, e.getMessage() );
        }
        return null;
    }

    @Override
    public String compress(String imagePath) {
        return compressImage(imagePath);
    }

    /* generate an image file name */
    protected String generateFileName() {
        // The name joins the current millis, a decoded string and a random number from 0 to 999.
        return System.currentTimeMillis() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 87,
                new byte[]{}) + new Random().nextInt(1000);
    }
}
