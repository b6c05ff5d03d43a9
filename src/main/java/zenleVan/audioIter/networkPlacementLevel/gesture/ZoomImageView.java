/*
 * Pans and pinch-zooms a drawable inside a square crop area whose inset is set by
 * horizontalMargin, using a single Matrix. The first global layout picks a fitting scale, centers
 * the image and records the zoom limits. Touch events go first to a double-tap detector, then to a
 * ScaleGestureDetector that calls onScale, and finally to manual pointer-averaged panning. Every
 * change is followed by fixTranslation, so the image edges never leave a gap inside the margins.
 * getCroppedBitmap renders the view and cuts out that square.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG;
    /**
     * These are static, so every instance shares them, and each instance's first layout overwrites
     * them with its own limits.
     */
    public static float maxScale;
    static float defaultScale;
    private int touchSlop;
    private int lastPointerCount;
    boolean scaling;
    private int horizontalMargin;
    private float lastFocusX;
    private float lastFocusY;
    private boolean isMoving;
    private int verticalMargin;
    private Context context;
    /**
     * This is the lower zoom bound used by onScale; it stays 1 until onGlobalLayout replaces it
     * with the fitting scale.
     */
    float minScale = 1;
    /**
     * This flag makes the initial fit run only once; without it every later layout pass would
     * stack another translate and scale onto the matrix.
     */
    private boolean needsLayout = true;
    /**
     * This is a reused buffer for Matrix.getValues, so reading the scale on every scale event
     * allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;
    /**
     * This is the single transform shared by layout, zoom and pan; each path mutates it with
     * post-operations and then pushes it with setImageMatrix.
     */
    final Matrix matrix = new Matrix();
    private GestureDetector gestureDetector;

    static {
        TAG = "";
        maxScale = 4.0f;
        defaultScale = 2.0f;
    }

    public ZoomImageView(final Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Maps the drawable's intrinsic bounds through the current matrix to get where the image sits
     * on screen. It returns an empty rect when there is no drawable.
     */
    private RectF getDisplayRect() {
        RectF rectF = new RectF();
        Drawable drawable = this.getDrawable();
        if (drawable == null) {
            return rectF;
        }
        rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rectF);
        return rectF;
    }

    /**
     * Computes a translation that pulls an image edge back to the margin line when the image is at
     * least as large as the inner area on that axis. For example, with margin 40, a view width of
     * 1080 and the image left edge at 60, deltaX is -20. An axis where the image is smaller is
     * left alone.
     */
    final void fixTranslation() {
        final RectF displayRect = this.getDisplayRect();
        final int width = this.getWidth();
        final int height = this.getHeight();
        float deltaY = 0.0f;
        float deltaX = 0.0f;
        Logger.info(ZoomImageView.TAG, StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + displayRect.width() + StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + (width - this.horizontalMargin * 2));
        // The 0.01 tolerance keeps float rounding after a zoom from making an image that exactly
        // fills the area count as smaller.
        if (displayRect.width() + 0.01 >= width - this.horizontalMargin * 2) {
            if (displayRect.left > this.horizontalMargin) {
                deltaX = -displayRect.left + this.horizontalMargin;
            }
            if (displayRect.right < width - this.horizontalMargin) {
                deltaX = width - this.horizontalMargin - displayRect.right;
            }
        }
        if (displayRect.height() + 0.01 >= height - this.verticalMargin * 2) {
            if (displayRect.top > this.verticalMargin) {
                deltaY = -displayRect.top + this.verticalMargin;
            }
            if (displayRect.bottom < height - this.verticalMargin) {
                deltaY = height - this.verticalMargin - displayRect.bottom;
            }
        }
        this.matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Compares the Euclidean distance with the slop; for example, dx 3 and dy 4 give 5, which is
     * then checked against touchSlop.
     */
    private boolean exceedsTouchSlop(final float dx, final float dy) {
        return Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
    }

    /**
     * Draws the whole view into an ARGB_8888 bitmap, then cuts a square whose side is the width
     * minus both horizontal margins. The cut starts at the two margins, matching the square inner
     * area that onGlobalLayout sets up.
     */
    public Bitmap getCroppedBitmap() {
        final Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, this.horizontalMargin, this.verticalMargin, this.getWidth() - this.horizontalMargin * 2, this.getWidth() - this.horizontalMargin * 2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout callbacks are registered only while the view is attached, and are removed again
        // on detach.
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // It returns early until a drawable exists, so the fit is retried on a later layout once
        // an image is set.
        if (!this.needsLayout) {
            return;
        }
        final Drawable drawable = this.getDrawable();
        if (drawable == null) {
            return;
        }
        // This makes the inner area square. For example, a 1080x1920 view with margin 40 has an
        // inner width of 1000, so the vertical margin is (1920-1000)/2 = 460.
        this.verticalMargin = (this.getHeight() - (this.getWidth() - this.horizontalMargin * 2)) / 2;
        final DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(StringDecryptor.decode(new byte[0], new byte[0], (byte) -1))).getDefaultDisplay().getMetrics(outMetrics);
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + outMetrics.widthPixels);
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + outMetrics.heightPixels);
        final int widthPixels = outMetrics.widthPixels;
        final int heightPixels = outMetrics.heightPixels;
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + widthPixels);
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + heightPixels);
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + intrinsicWidth);
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + intrinsicHeight);
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + (this.getWidth() - this.horizontalMargin * 2));
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + (this.getHeight() - this.verticalMargin * 2));
        // Pick the initial scale that fits the drawable into the area inside the margins
        float scale = 1.0f;
        // This is an image narrower but taller than the inner area, so it is scaled to fill the
        // inner width. The comparisons here use the display size from the metrics, not the view
        // size.
        if (intrinsicWidth < widthPixels - this.horizontalMargin * 2 && intrinsicHeight > heightPixels - this.verticalMargin * 2) {
            scale = (widthPixels * 1.0f - this.horizontalMargin * 2) / intrinsicWidth;
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + scale);
        }
        // This is an image shorter but wider than the inner area, so it is scaled to fill the
        // inner height.
        if (intrinsicHeight < heightPixels - this.verticalMargin * 2 && intrinsicWidth > widthPixels - this.horizontalMargin * 2) {
            scale = (heightPixels * 1.0f - this.verticalMargin * 2) / intrinsicHeight;
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + scale);
        }
        // For an image smaller on both axes, the larger ratio makes it cover the area. For
        // example, 500x800 in a 1000x1000 area gives max(2, 1.25) = 2.
        if (intrinsicWidth < widthPixels - this.horizontalMargin * 2 && intrinsicHeight < heightPixels - this.verticalMargin * 2) {
            scale = Math.max((widthPixels * 1.0f - this.horizontalMargin * 2) / intrinsicWidth, (heightPixels * 1.0f - this.verticalMargin * 2) / intrinsicHeight);
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + scale);
        }
        // For an image larger on both axes, it is shrunk by the smaller ratio of the full display
        // size, ignoring the margins. An axis that equals its limit exactly matches no branch, so
        // the scale stays 1.
        if (intrinsicWidth > widthPixels - this.horizontalMargin * 2 && intrinsicHeight > heightPixels - this.verticalMargin * 2) {
            scale = Math.min(widthPixels * 1.0f / intrinsicWidth, heightPixels * 1.0f / intrinsicHeight);
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + scale);
        }
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + scale);
        final float minScale = scale;
        this.minScale = minScale;
        // With the example scale of 2, defaultScale becomes 1.6 and maxScale becomes 8.
        ZoomImageView.defaultScale = 0.8f * minScale;
        ZoomImageView.maxScale = (float) (minScale * 4.0);
        // This moves the image's center to the display center; the integer division rounds, for
        // example (1080-500)/2 = 290. Scaling around that same center afterwards keeps the image
        // centered.
        this.matrix.postTranslate((widthPixels - intrinsicWidth) / 2, (heightPixels - intrinsicHeight) / 2);
        this.matrix.postScale(scale, scale, widthPixels / 2, heightPixels / 2);
        this.setImageMatrix(this.matrix);
        this.needsLayout = false;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        final float currentScale = this.getCurrentScale();
        final float scaleFactor = scaleGestureDetector.getScaleFactor();
        if (this.getDrawable() == null) {
            return true;
        }
        // Zoom is applied only while it can still move toward a bound. Zooming in at or beyond
        // maxScale, or out at or below minScale, is ignored.
        if ((currentScale < ZoomImageView.maxScale && scaleFactor > 1.0f) || (currentScale > this.minScale && scaleFactor < 1.0f)) {
            float factor = scaleFactor;
            // Both clamps stop the scale exactly at a bound. For example, a current scale of 3.5
            // with a factor of 1.2 would reach 4.2 against a max of 4, so the factor becomes 4/3.5
            // ≈ 1.143.
            if (currentScale * scaleFactor < this.minScale) {
                factor = this.minScale / currentScale;
            }
            float clampedFactor = factor;
            if (currentScale * factor > ZoomImageView.maxScale) {
                clampedFactor = ZoomImageView.maxScale / currentScale;
            }
            this.matrix.postScale(clampedFactor, clampedFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            this.fixTranslation();
            this.setImageMatrix(this.matrix);
        }
        return true;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // If the double-tap detector consumes the event, the scale and pan handling are skipped
        // for it entirely.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        this.scaleDetector.onTouchEvent(motionEvent);
        // Averaging all pointers gives one focus point, so a two-finger drag pans by the movement
        // of their midpoint.
        final int pointerCount = motionEvent.getPointerCount();
        float sumX = 0.0f;
        float sumY = 0.0f;
        for (int i = 0; i < pointerCount; ++i) {
            sumX += motionEvent.getX(i);
            sumY += motionEvent.getY(i);
        }
        final float focusX = sumX / pointerCount;
        final float focusY = sumY / pointerCount;
        // When a finger is added or lifted, the focus jumps. Resetting the reference point and the
        // moving flag here stops that jump from being applied as a pan.
        if (pointerCount != this.lastPointerCount) {
            this.isMoving = false;
            this.lastFocusX = focusX;
            this.lastFocusY = focusY;
        }
        this.lastPointerCount = pointerCount;
        // getAction is not masked, so pointer-down and pointer-up events carrying an index fall
        // into the default case.
        switch (motionEvent.getAction()) {
            default: {
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dx = focusX - this.lastFocusX;
                final float dy = focusY - this.lastFocusY;
                // The flag latches once the slop is exceeded, so later small moves pan smoothly
                // instead of being rechecked each time.
                if (!this.isMoving) {
                    this.isMoving = this.exceedsTouchSlop(dx, dy);
                }
                if (this.isMoving && this.getDrawable() != null) {
                    final RectF displayRect = this.getDisplayRect();
                    float moveX;
                    // An axis on which the image already fits inside the inner area gets no
                    // movement, so it cannot be dragged off center.
                    if (displayRect.width() <= this.getWidth() - this.horizontalMargin * 2) {
                        moveX = 0.0f;
                    } else {
                        moveX = dx;
                    }
                    float moveY;
                    if (displayRect.height() <= this.getHeight() - this.verticalMargin * 2) {
                        moveY = 0.0f;
                    } else {
                        moveY = dy;
                    }
                    this.matrix.postTranslate(moveX, moveY);
                    this.fixTranslation();
                    this.setImageMatrix(this.matrix);
                }
                this.lastFocusX = focusX;
                this.lastFocusY = focusY;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // Clearing the count makes the next gesture's first event register as a pointer
                // change and reset the focus reference.
                this.lastPointerCount = 0;
                return true;
            case MotionEvent.ACTION_UP:
                this.lastPointerCount = 0;
                return true;
        }
    }

    /**
     * Index 0 is the x scale; because only scales and translations are ever applied to the matrix,
     * it equals the overall zoom.
     */
    public final float getCurrentScale() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    /**
     * The margin must be set before the first global layout, because both the vertical margin and
     * the fitting scale are derived from it.
     */
    public void setHorizontalMargin(final int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public ZoomImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // setImageMatrix is honored only with the MATRIX scale type, so every transform above
        // depends on this setting.
        this.setScaleType(ImageView.ScaleType.MATRIX);
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        // Returning true tells the detector to keep delivering onScale events for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
    }
}
