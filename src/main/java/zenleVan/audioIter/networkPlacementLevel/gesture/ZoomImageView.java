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
    float minScale = 1;
    private boolean needsLayout = true;
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector = null;
    final Matrix matrix = new Matrix();
    private GestureDetector gestureDetector;

    static {
        TAG = "";
        maxScale = (float) 4.0;
        defaultScale = (float) 2.0;
    }

    public ZoomImageView(final Context context) {
        this(context, null);
        this.context = context;
    }

    private RectF getDisplayRect() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable drawable = this.getDrawable();
        if (drawable == null) {
            return rectF;
        }
        rectF.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
        matrix.mapRect(rectF);
        return rectF;
    }

    final void fixTranslation() {
        final RectF displayRect = this.getDisplayRect();
        final int width = this.getWidth();
        final int height = this.getHeight();
        float n = 0.0f;
        float n2 = 0.0f;
        Logger.info(ZoomImageView.TAG, StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + displayRect.width() + StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + (width - this.horizontalMargin * 2));
        if (displayRect.width() + 0.01 >= width - this.horizontalMargin * 2) {
            if (displayRect.left > this.horizontalMargin) {
                n2 = -displayRect.left + this.horizontalMargin;
            }
            if (displayRect.right < width - this.horizontalMargin) {
                n2 = width - this.horizontalMargin - displayRect.right;
            }
        }
        if (displayRect.height() + 0.01 >= height - this.verticalMargin * 2) {
            if (displayRect.top > this.verticalMargin) {
                n = -displayRect.top + this.verticalMargin;
            }
            if (displayRect.bottom < height - this.verticalMargin) {
                n = height - this.verticalMargin - displayRect.bottom;
            }
        }
        this.matrix.postTranslate(n2, n);
    }

    private boolean exceedsTouchSlop(final float n, final float n2) {
        return Math.sqrt(n * n + n2 * n2) >= this.touchSlop;
    }

    public Bitmap getCroppedBitmap() {
        final Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        this.draw(new Canvas(bitmap));
        return Bitmap.createBitmap(bitmap, this.horizontalMargin, this.verticalMargin, this.getWidth() - this.horizontalMargin * 2, this.getWidth() - this.horizontalMargin * 2);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (!this.needsLayout) {
            return;
        }
        final Drawable drawable = this.getDrawable();
        if (drawable == null) {
            return;
        }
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
        float n = 1.0f;
        if (intrinsicWidth < widthPixels - this.horizontalMargin * 2 && intrinsicHeight > heightPixels - this.verticalMargin * 2) {
            n = (widthPixels * 1.0f - this.horizontalMargin * 2) / intrinsicWidth;
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + n);
        }
        if (intrinsicHeight < heightPixels - this.verticalMargin * 2 && intrinsicWidth > widthPixels - this.horizontalMargin * 2) {
            n = (heightPixels * 1.0f - this.verticalMargin * 2) / intrinsicHeight;
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]) + n);
        }
        if (intrinsicWidth < widthPixels - this.horizontalMargin * 2 && intrinsicHeight < heightPixels - this.verticalMargin * 2) {
            n = Math.max((widthPixels * 1.0f - this.horizontalMargin * 2) / intrinsicWidth, (heightPixels * 1.0f - this.verticalMargin * 2) / intrinsicHeight);
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + n);
        }
        if (intrinsicWidth > widthPixels - this.horizontalMargin * 2 && intrinsicHeight > heightPixels - this.verticalMargin * 2) {
            n = Math.min(widthPixels * 1.0f / intrinsicWidth, heightPixels * 1.0f / intrinsicHeight);
            Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + n);
        }
        Logger.info(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0]), StringDecryptor.decode(new byte[0], new byte[0], (byte) -1) + n);
        final float minScale = n;
        this.minScale = minScale;
        ZoomImageView.defaultScale = 0.8f * minScale;
        ZoomImageView.maxScale = (float) (minScale * 4.0);
        this.matrix.postTranslate((widthPixels - intrinsicWidth) / 2, (heightPixels - intrinsicHeight) / 2);
        this.matrix.postScale(n, n, widthPixels / 2, heightPixels / 2);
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
        if ((currentScale < ZoomImageView.maxScale && scaleFactor > 1.0f) || (currentScale > this.minScale && scaleFactor < 1.0f)) {
            float n = scaleFactor;
            if (currentScale * scaleFactor < this.minScale) {
                n = this.minScale / currentScale;
            }
            float n2 = n;
            if (currentScale * n > ZoomImageView.maxScale) {
                n2 = ZoomImageView.maxScale / currentScale;
            }
            this.matrix.postScale(n2, n2, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            this.fixTranslation();
            this.setImageMatrix(this.matrix);
        }
        return true;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        this.scaleDetector.onTouchEvent(motionEvent);
        final int pointerCount = motionEvent.getPointerCount();
        float n = 0.0f;
        float n2 = 0.0f;
        for (int i = 0; i < pointerCount; ++i) {
            n += motionEvent.getX(i);
            n2 += motionEvent.getY(i);
        }
        final float n3 = n / pointerCount;
        final float n4 = n2 / pointerCount;
        if (pointerCount != this.lastPointerCount) {
            this.isMoving = false;
            this.lastFocusX = n3;
            this.lastFocusY = n4;
        }
        this.lastPointerCount = pointerCount;
        switch (motionEvent.getAction()) {
            default: {
                return true;
            }
            case 2: {
                final float n5 = n3 - this.lastFocusX;
                final float n6 = n4 - this.lastFocusY;
                if (!this.isMoving) {
                    this.isMoving = this.exceedsTouchSlop(n5, n6);
                }
                if (this.isMoving && this.getDrawable() != null) {
                    final RectF displayRect = this.getDisplayRect();
                    float n7;
                    if (displayRect.width() <= this.getWidth() - this.horizontalMargin * 2) {
                        n7 = 0.0f;
                    } else {
                        n7 = n5;
                    }
                    float n8;
                    if (displayRect.height() <= this.getHeight() - this.verticalMargin * 2) {
                        n8 = 0.0f;
                    } else {
                        n8 = n6;
                    }
                    this.matrix.postTranslate(n7, n8);
                    this.fixTranslation();
                    this.setImageMatrix(this.matrix);
                }
                this.lastFocusX = n3;
                this.lastFocusY = n4;
                return true;
            }
            case 3:
                this.lastPointerCount = 0;
                return true;
            case 1:
                this.lastPointerCount = 0;
                return true;
        }
    }

    public final float getCurrentScale() {
        this.matrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    public void setHorizontalMargin(final int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    public ZoomImageView(final Context context, final AttributeSet set) {
        super(context, set);
        this.context = context;
        this.setScaleType(ImageView.ScaleType.MATRIX);
        this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
    }
}
