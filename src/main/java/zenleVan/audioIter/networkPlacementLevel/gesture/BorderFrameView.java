/*
 * Draws a filled border around an open square: the left and right strips are borderWidth wide, and
 * the top and bottom bands leave a vertically centred square whose side is the width minus twice
 * borderWidth. That square is then outlined with a thin stroke. setBorderWidth stores the inset
 * and triggers a redraw, and onDraw recomputes the square from the current view size on every
 * pass.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.codec.StringDecryptor;

public class BorderFrameView extends View {

    private int borderWidth;
    /**
     * Outline colour, parsed once at construction from a StringDecryptor result; Color.parseColor
     * throws IllegalArgumentException if the string is not a colour it recognises.
     */
    private int borderColor = Color.parseColor(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x6a));
    private int strokeWidth = 1;
    private Paint paint;
    private int innerTop;
    private int innerSize;

    public BorderFrameView(Context context) {
        this(context, null);
    }

    public BorderFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 1dp to pixels and truncates the result, replacing the field default of 1; at
        // density 2.75 this gives 2 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        innerSize = getWidth() - 2 * borderWidth;
        // Centres the square vertically: a 300x400 view with borderWidth 20 gives innerSize 260
        // and innerTop 70, so the top and bottom bands are each 70 px tall.
        innerTop = (getHeight() - innerSize) / 2;

        paint.setColor(Color.parseColor(StringDecryptor.decryptSeededFirst((byte) 0x6a, new byte[]{}, new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        //画左侧方框
        canvas.drawRect(0, 0, borderWidth, getHeight(), paint);
        //画右侧方框
        canvas.drawRect(getWidth() - borderWidth, 0, getWidth(), getHeight(), paint);
        //画上面
        canvas.drawRect(borderWidth, 0, getWidth() - borderWidth, innerTop, paint);
        //画下面
        canvas.drawRect(borderWidth, getHeight() - innerTop, getWidth() - borderWidth, getHeight(), paint);

        // The same Paint is reused, switching from fill to stroke so the outline uses borderColor
        // and strokeWidth; the fill colour is set again at the start of every draw.
        paint.setColor(borderColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        //画出边框
        canvas.drawRect(borderWidth, innerTop, getWidth() - borderWidth, getHeight() - innerTop,
                paint);
    }

    /**
     * Sets the pixel width of the left and right strips, which also fixes the size of the square;
     * invalidate schedules onDraw with the new value.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }
}
