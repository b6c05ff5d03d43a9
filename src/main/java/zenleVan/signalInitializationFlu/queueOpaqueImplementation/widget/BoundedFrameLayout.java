/*
 * Caps the size a FrameLayout is measured against, using limits read from the maxWidth and
 * maxHeight styleable attributes. Each constructor that takes attributes reads both limits in
 * pixels, with 0 as the default. onMeasure swaps in a smaller measure spec before the normal
 * FrameLayout measurement runs, so children are laid out within the cap.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import zenleVan.audioIter.R;

/**
 * Frame layout with a specifiable maximum width and height.
 */
public class BoundedFrameLayout extends FrameLayout {
    /**
     * A value of 0 means no limit. The one-argument constructor leaves both limits at 0, so that
     * layout is unbounded.
     */
    private int maxWidth;
    private int maxHeight;

    public BoundedFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BoundedFrameLayout);
        maxWidth = arr.getDimensionPixelOffset(R.styleable.BoundedFrameLayout_maxWidth, 0);
        maxHeight = arr.getDimensionPixelOffset(R.styleable.BoundedFrameLayout_maxHeight, 0);
        arr.recycle();
    }

    public BoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Delegates to the four-argument constructor, which is marked as needing Lollipop.
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The style arguments go only to the superclass. The limits are read from the attribute
        // set alone.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BoundedFrameLayout);
        maxWidth = arr.getDimensionPixelOffset(R.styleable.BoundedFrameLayout_maxWidth, 0);
        maxHeight = arr.getDimensionPixelOffset(R.styleable.BoundedFrameLayout_maxHeight, 0);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        int widthMode =  MeasureSpec.getMode(widthMeasureSpec);
        int height = heightMeasureSpec;
        int heightSize =  MeasureSpec.getSize(heightMeasureSpec);
        int heightMode =  MeasureSpec.getMode(heightMeasureSpec);

        // The cap applies only when the offered size exceeds a positive limit, and the parent's
        // mode is kept. For example, an EXACTLY 800 spec with maxWidth 500 becomes EXACTLY 500,
        // while an UNSPECIFIED spec of size 0 is left alone.
        if (widthSize > maxWidth && maxWidth > 0) {
            width = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
            setMeasuredDimension(width, height);
        }

        if (heightSize > maxHeight && maxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
            setMeasuredDimension(width, height);
        }

        // FrameLayout measures the children and sets the final dimensions from the possibly capped
        // specs.
        super.onMeasure(width, height);
    }
}
