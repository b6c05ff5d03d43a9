/*
 * Shrinks the text size at draw time so the text fits within the view's width times its line
 * count, with an 11dp floor. onDraw measures the text against the current width. Once a fit
 * happens, scaleFactor turns positive and later draws only reapply the stored size. onTextChanged
 * undoes a fit by restoring the pre-fit size and clearing scaleFactor, so the next draw measures
 * the new text from scratch. The paint and starting size are captured in the three-argument
 * constructor, or else lazily on the first draw.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.util.logging.ScreenUtils;
import zenleVan.signalInitializationFlu.logging.Logger;

public class AutoSizeTextView extends AppCompatTextView {

    private TextPaint textPaint;
    /**
     * This is the size onDraw applies. It stays null until captured and is replaced by the
     * shrunken size once a fit happens.
     */
    private Float originalTextSize;
    /**
     * Negative while no fit is in effect. A fit sets it to the shrink ratio, and onTextChanged
     * sets it back to -1.
     */
    private float scaleFactor = -1;
    private float sizeBeforeFit;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After a fit, the stored size is reapplied before drawing, so the shrunken size holds on
        // every frame.
        if (scaleFactor > 0) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
        super.onDraw(canvas);
        if (scaleFactor > 0) {
            return;
        }
        if (textPaint == null || originalTextSize == null) {
            textPaint = this.getPaint();
            originalTextSize = textPaint.getTextSize();

            if (textPaint == null) {
                return;
            }
        }

        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -111, new byte[]{}, new byte[]{}),
                StringDecryptor.decryptSeededFirst((byte) -111, new byte[]{}, new byte[]{}) + getText() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -111, new byte[]{}) + getTextSize()
                        + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -111) + this.toString());

        if (!TextUtils.isEmpty(getText())) {
            // This is the width the whole text would take on one line at the paint's current size.
            float textViewWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), textPaint);
            // A maxLines of -1 is taken as one line, so the available room is the view width times
            // the line count.
            int showLines = getMaxLines() == -1 ? 1 : getMaxLines();
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -111, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -111, new byte[]{}) + textViewWidth + StringDecryptor.decryptSeededFirst((byte) -111, new byte[]{}, new byte[]{}) + showLines
                    + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -111, new byte[]{}) + getWidth());
            // Example: a width of 300, one line, and text measuring 450 at 30px. Since 450 exceeds
            // 290, scaleFactor becomes 300/450, about 0.67, and the size becomes 20px unless 11dp
            // is larger. The 10px margin applies only to this test, not to the ratio.
            if (textViewWidth > (getWidth() - 10) * showLines) {
                sizeBeforeFit = originalTextSize;
                scaleFactor = getWidth() * showLines / textViewWidth;
                originalTextSize = originalTextSize * scaleFactor;
                if (originalTextSize < ScreenUtils.dpToPx(getContext(), 11)) {
                    originalTextSize = (float) ScreenUtils.dpToPx(getContext(), 11);
                }
            }
            // This also runs when no fit was needed and resets the size to originalTextSize, so a
            // size set elsewhere after capture is replaced on the next draw.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize); //dynamically change font size
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (scaleFactor > 0) { // a new text is fitted again from the size before the last fit
            scaleFactor = -1;
            originalTextSize = sizeBeforeFit;
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
        }
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only this constructor captures the paint and size eagerly. The others leave them null
        // for onDraw to fill in.
        textPaint = this.getPaint();
        originalTextSize = textPaint.getTextSize();
    }
}
