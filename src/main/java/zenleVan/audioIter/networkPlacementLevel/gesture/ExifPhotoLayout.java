/*
 * Shows a photo file inside a bordered frame and hands back a cropped bitmap of it. The
 * constructor stacks a ZoomImageView and a BorderFrameView, both filling the layout, and gives
 * both the same border width converted to pixels. That width is the image view's horizontal margin
 * and the border view's border width. loadImage reads the file's EXIF orientation, decodes the
 * file, turns the picture upright and puts it in the image view. getBitmap then asks the image
 * view for its cropped result.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class ExifPhotoLayout extends RelativeLayout {
    /**
     * Tag used when logging exception messages in loadImage.
     */
    private String logTag =
        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64);
    private ZoomImageView imageView;
    private BorderFrameView borderView;
    /**
     * Holds 20 dp until the constructor replaces it with the pixel value, for example 40 on a
     * display with density 2.0.
     */
    private int borderWidth = 20;

    public ExifPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ZoomImageView(context);
        borderView = new BorderFrameView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, params);
        // Added after the image view, so the border view is drawn on top of it.
        addView(borderView, params);
        // Converts the dp value to pixels and keeps the result
        imageView.setHorizontalMargin(
            borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth,
                getResources().getDisplayMetrics()));
        borderView.setBorderWidth(this.borderWidth);
    }

    /**
     * A null input gives null. Otherwise a new bitmap is drawn through a rotation matrix with
     * filtering on, so 90 or 270 degrees swaps the sides: a 400 by 300 bitmap becomes 300 by 400.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0,
            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Maps the EXIF orientation tag of the file to degrees.
    private static int readExifRotation(String path) {
        int rotation = 0;
        // A null or empty path means no rotation, and the file is never opened.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            // A missing tag reads as 1, the default. Any value other than the three rotation
            // constants, flips included, leaves 0, and so does any exception, such as an
            // unreadable file.
            switch (new ExifInterface(path)
                .getAttributeInt(StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{},
                    new byte[]{}), 1)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
            }
        } catch (Exception ignored) {
        }
        return rotation;
    }

    /**
     * The result comes from the image view's current content, not from the file again.
     */
    public Bitmap getBitmap() {
        return imageView.getCroppedBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void loadImage(String path, boolean rotate) {
        Bitmap bitmap = null;
        try {
            Logger.info(
                StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 64, new byte[]{}) +
                path);
            // The rotation is read through ExifInterface before the pixels are decoded.
            int rotation = readExifRotation(path);
            Logger.info(
                StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 64, new byte[]{}) +
                rotation);
            FileInputStream stream = new FileInputStream(path);
            Logger.info(
                StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
            // Decoding returns null for data it cannot read, and then bitmap stays null.
            Bitmap decoded = BitmapFactory.decodeFileDescriptor(stream.getFD());
            if (decoded != null) {
                if (rotation != 0) {
                    decoded = rotateBitmap(decoded, rotation);
                } else {
                    decoded = rotateBitmap(decoded, 0.0F);
                }
                bitmap = decoded;
            }
        } catch (Exception e) {
            // The exception message is logged and control goes on with bitmap still null. Only a
            // second failure inside this logging ends the method early.
            try {
                Logger.info(logTag, e.getMessage());
            } catch (Exception e2) {
                Logger.info(logTag, e2.getMessage());
                return;
            }
        }
        try {
            // After a failed load the image view keeps the picture it already had.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            Logger.info(logTag, e.getMessage());
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
