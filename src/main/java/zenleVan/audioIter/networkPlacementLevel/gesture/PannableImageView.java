/*
 * Shows a view-sized window cut from a larger source bitmap. setSourceBitmap stores the source and
 * shows a full-size copy of it. panBy cuts a new window at offsetX/offsetY plus the given deltas,
 * but only when the whole window lies inside the source. onDraw paints the current cut at the
 * view's origin. Both offsets start at 0 and are not reassigned here, so each pan is measured from
 * the origin rather than added to earlier pans.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class PannableImageView extends View {

    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;
    private Paint paint = new Paint();

    private int offsetY = 0;
    private int offsetX = 0;

    public PannableImageView(Context context) {
        this(context, null);
    }

    public PannableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PannableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The copy has the source's full size and is drawn at 0,0, so the view shows the source's
     * top-left area until a pan succeeds.
     */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.croppedBitmap = Bitmap.createBitmap(this.sourceBitmap);
        invalidate();
    }

    //按给定偏移从原图中裁剪出与视图同尺寸的区域
    public void panBy(float y, double x) {
        // Panning waits until layout has given the view a size and a source exists, because both
        // the bounds check and the crop need them.
        if (getHeight() <= 0 || getWidth() <= 0 || sourceBitmap == null) {
            return;
        }

        // Two warnings record the vertical then the horizontal state (offset, delta, source size,
        // view size), each built from StringDecryptor pieces.
        String tag = StringDecryptor.decryptWithKeySeed(new byte[]{},
                new byte[]{},
                (byte) 0xc);
        String msg =
                StringDecryptor.decryptSeededFirst((byte) 0xc,
                        new byte[]{},
                        new byte[]{}) + offsetY + StringDecryptor.decryptWithKeySeed(new byte[]{},
                        new byte[]{},
                        (byte) 0xc) + y + StringDecryptor.decryptWithSeed(new byte[]{},
                        (byte) 0xc,
                        new byte[]{}) + sourceBitmap.getHeight() + StringDecryptor.decryptSeededFirst((byte) 0xc,
                        new byte[]{},
                        new byte[]{}) + getHeight();

        Logger.warn(tag, msg);

        tag = StringDecryptor.decryptWithKeySeed(new byte[]{},
                new byte[]{},
                (byte) 0xc);
        msg =
                StringDecryptor.decryptSeededFirst((byte) 0xc,
                        new byte[]{},
                        new byte[]{}) + offsetX + StringDecryptor.decryptWithSeed(new byte[]{},
                        (byte) 0xc,
                        new byte[]{}) + x + StringDecryptor.decryptWithKeySeed(new byte[]{},
                        new byte[]{},
                        (byte) 0xc) + sourceBitmap.getWidth() + StringDecryptor.decryptSeededFirst((byte) 0xc,
                        new byte[]{},
                        new byte[]{}) + getWidth();

        Logger.warn(tag, msg);

        // Accepts the move only if the window fits: for a 500x300 source in a 200x100 view,
        // offsetY+y must lie in 0..200 and offsetX+x in 0..300; otherwise the previous crop stays
        // on screen.
        if (offsetY + y >= 0 && offsetY + y <= sourceBitmap.getHeight() - getHeight() && offsetX + x >= 0 && offsetX + x <= sourceBitmap.getWidth() - getWidth()) {
            // The deltas are truncated toward zero for the crop, so y = 12.9 with offsetY 0 starts
            // the window at row 12.
            croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) x + offsetX, (int) y + offsetY,
                    getWidth(), getHeight());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setSourceBitmap has supplied a bitmap.
        if (croppedBitmap != null) {
            canvas.drawBitmap(croppedBitmap, 0, 0, paint);
        }
    }
}
