/*
 * An EditText configured through small integer codes for input type, alignment, length limit and
 * IME action, instead of Android constants. setInputKind and setInputVariant each fill one half of
 * the input type, inputFlags and inputClass, and apply both halves ORed together, so the bits set
 * by the other method are kept. Padding is derived from the text size stored by storeTextSize, so
 * that call must come before the alignment setters. Every input connection is wrapped in the one
 * KeyInputConnection made in the constructor, and the back key moves focus to the host activity's
 * focus view.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

public class CustomEditText extends EditText {
    /**
     * Bits chosen by setInputKind, plus the no-suggestions flag from disableSuggestions. Each of
     * the three setters ORs them with inputClass before calling setInputType.
     */
    private int inputFlags;
    /**
     * Bits chosen by setInputVariant. For the capitalisation and no-suggestions codes this holds a
     * flag with no input class.
     */
    private int inputClass;
    private final int kindMultiline = 0; // 多行文本输入法
    private final int kindEmail = 1; // EMail输入法
    private final int kindSignedNumber = 2; // 带符号数字输入法
    private final int kindPhone = 3; // 电话号码输入法
    private final int kindUrl = 4; // 网址输入法
    private final int kindSignedDecimal = 5; // 带符号小数输入法
    private final int kindText = 6; // 普通文本输入法
    private int maxLength; // 最大长度
    /**
     * Kept by storeTextSize and converted with implCover.toPixels to size the padding in
     * setVerticalAlign.
     */
    private float textSize;
    private final int variantPassword = 0; // 密码文本
    private final int variantNoSuggestions = 1;  // 不显示联想词
    private final int variantCapWords = 2;  // 单词首字母大写
    private final int variantCapSentences = 3;  // 句首字母大写
    private final int variantCapCharacters = 4;  // 全部字母大写
    private final int variantText = 5;  // 普通文本
    private final int actionNone = 0; // 无动作
    private final int actionDone = 1; // 完成
    private final int actionSend = 2; // 发送
    private final int actionSearch = 3; // 搜索
    private final int actionGo = 4; // 前往
    private final int actionNext = 5; // 下一项
    public static final int MODE_NORMAL = 0;
    public static final int MODE_VISIBLE = 1;
    public static final int MODE_PASSWORD = 3;
    private KeyInputConnection inputConnection; // 输入连接
    /**
     * Alignment codes shared by both align setters: 0 selects left or top, 1 centres, and 2
     * selects right or bottom. INPUT_TEXT_DEFAULT is passed as code 0 in setInputKind.
     */
    private static final int ALIGN_END = 2;
    private static final int ALIGN_END_ALT = 2;
    private static final int ALIGN_START = 1;
    private static final int ALIGN_CENTER_DEFAULT = 0;
    private static final int INPUT_TEXT_ALT = 1;
    private static final int INPUT_TEXT_DEFAULT = 0;
    /**
     * When true, EditTextWatcher skips forwarding the next text change.
     */
    private Boolean suppressWatch = false;
    /**
     * ValueUpdateRunnable reads this and passes it to implCover.sendText. Nothing in this class
     * changes it from 0.
     */
    int pendingState = 0;

    public CustomEditText(Context context) {
        super(context);
        // This one wrapper is handed out by every onCreateInputConnection call, and only its
        // target is replaced each time.
        inputConnection = new KeyInputConnection(this, null, true);
    }

    /**
     * Drops the final character and moves the cursor to the end, so "abc" becomes "ab" with the
     * cursor at 2. An empty box is left unchanged.
     */
    public void removeLastChar() {
        String text = getText().toString();
        if (text.length() > 0) {
            // length() is the view's own text length, which equals text.length() here. A single
            // character becomes the empty string.
            String str = (text.length() > 1) ? text.substring(0, length() - 1) : "";
            setText(str);
            setSelection(str.length());
        }
    }

    /*
     * 设置输入框最大长度
     * @param value 最大长度的数值
     * */
    public void setMaxLength(int value) {
        maxLength = value;
        // Replaces all earlier filters with this one LengthFilter, so any other filter set before
        // is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /*
     * 设置输入框的输入类型
     * @param value 输入类型编号
     * */
    public void setInputKind(int value) {
        // Every kind starts from left alignment and vertical centring. Only the multiline kind
        // then switches to top alignment.
        setHorizontalAlign(INPUT_TEXT_DEFAULT);
        setVerticalAlign(ALIGN_START);
        switch (value) {
            case kindMultiline:
                setVerticalAlign(INPUT_TEXT_DEFAULT);
                inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                break;
            case kindEmail:
                inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case kindSignedNumber:
                inputFlags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
                break;
            case kindPhone:
                inputFlags = InputType.TYPE_CLASS_PHONE;
                break;
            case kindUrl:
                inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case kindSignedDecimal:
                inputFlags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case kindText:
                inputFlags = InputType.TYPE_CLASS_TEXT;
                break;
            // An unknown code keeps the previous inputFlags, but the alignment reset above has
            // already been applied.
            default:
                break;
        }
        // When a known code matched, inputFlags was overwritten, so disableSuggestions has to be
        // called again after this method.
        setInputType(inputFlags | inputClass);
    }

    /*
     * 设置竖向对齐方式
     * @param align 对齐方向
     * */
    public void setVerticalAlign(int align) {
        int currentGravity = getGravity();
        // Because textSize is read here, a later storeTextSize call changes nothing until an
        // alignment setter runs again.
        int defaultShift = implCover.toPixels(textSize); // 设置默认左边间距为一个文本大小的值
        int newGravity;
        switch (align) {
            case ALIGN_CENTER_DEFAULT: {
                // With a 40 px text size the padding becomes left 40 and top 30, since 40*3/4 is
                // 30 in integer division.
                setPadding(defaultShift, defaultShift*3/4, 0, 0);
                // BOTTOM's bits include CENTER_VERTICAL's bit, so clearing them removes either
                // earlier vertical gravity before TOP is set.
                newGravity = (currentGravity & ~Gravity.BOTTOM) | Gravity.TOP;
                break;
            }
            case ALIGN_START: {
                // Centring sets no top padding and a bottom padding of half a text size, for
                // example 20 px for 40 px.
                setPadding(defaultShift, 0, 0, defaultShift/2);
                newGravity = (currentGravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.CENTER_VERTICAL;
                break;
            }
            // Bottom alignment leaves the padding from the previous call in place.
            case ALIGN_END_ALT: {
                newGravity = (currentGravity & ~Gravity.TOP) | Gravity.BOTTOM;
                break;
            }
            default: {
                setPadding(defaultShift, 0, 0, defaultShift/2);
                newGravity = (currentGravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.CENTER_VERTICAL;
                break;
            }
        }
        setGravity(newGravity);
    }

    /*
     * 设置输入框监听模式
     * @param flag 输入框监听模式
     * */
    public void setSuppressWatch(Boolean flag){
        suppressWatch = flag;
    }

    public void disableSuggestions(boolean flag) {
        if (flag) {
            inputFlags |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        } else {
            inputFlags &= ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        }
        setInputType(inputFlags | inputClass);
    }

    public Boolean isSuppressWatch(){
        return suppressWatch;
    }

    public float readTextSize() {
        return textSize;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The framework connection is still created so that EditText fills outAttrs. It then
        // becomes the wrapper's target, and the wrapper is returned in its place.
        InputConnection superConnection = super.onCreateInputConnection(outAttrs);
        inputConnection.setTarget(superConnection);
        return inputConnection;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed here. The context must be a HostActivity, or this cast
                // throws ClassCastException.
                HostActivity activity = (HostActivity) getContext();
                activity.getFocusView().requestFocus();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    /*
     * 设置横向对齐方式
     * @param align 对齐方向
     * */
    public void setHorizontalAlign(int align) {
        int currentGravity = getGravity();
        int newGravity;
        switch (align) {
            case ALIGN_CENTER_DEFAULT: {
                // RIGHT's bits include CENTER_HORIZONTAL's bit, so clearing them removes either
                // earlier horizontal gravity before LEFT is set.
                newGravity = (currentGravity & ~Gravity.RIGHT) | Gravity.LEFT;
                break;
            }
            case ALIGN_START: {
                newGravity = (currentGravity & ~Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.CENTER_HORIZONTAL;
                break;
            }
            case ALIGN_END_ALT: {
                newGravity = (currentGravity & ~Gravity.LEFT) | Gravity.RIGHT;
                break;
            }
            default: {
                newGravity = (currentGravity & ~Gravity.RIGHT) | Gravity.LEFT;
                break;
            }
        }
        setGravity(newGravity);
    }

    /*
     * 设置输入框的位置
     * @param left 输入框左侧距离
     * @param top 输入框上侧距离
     * @param width 输入框宽度
     * @param height 输入框高度
     * */
    public void setLayoutBounds(int left, int top, int width, int height) {
        // The WRAP_CONTENT sizes given here are overwritten by width and height below. The box is
        // placed by left and top margins with top-left gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        setLayoutParams(params);
    }

    /*
     * 设置输入框的内容样式
     * @param value 输入框的样式
     * */
    public void setInputVariant(int value) {
        switch (value) {
            case variantPassword:{
                // Only this code sets a typeface and a PasswordTransformationMethod, which masks
                // the shown characters.
                inputClass = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                setTypeface(Typeface.DEFAULT);
                setTransformationMethod(new PasswordTransformationMethod());
                break;
            }
            case variantNoSuggestions:{
                // These flag-only codes get their class from inputFlags when the two halves are
                // combined.
                inputClass = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;
            }
            case variantCapWords:{
                inputClass = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            }
            case variantCapSentences:{
                inputClass = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            }
            case variantCapCharacters:{
                inputClass = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            }
            case variantText:{
                inputClass = InputType.TYPE_CLASS_TEXT;
                break;
            }
            // An unknown code keeps the previous inputClass, and the combined type is still
            // applied again below.
            default:{
                break;
            }
        }
        setInputType(inputClass | inputFlags);
    }

    /*
    * 设置输入框的回车键样式
    * @param value 输入框的样式
    * */
    public void setImeAction(int value){
        // Each branch adds IME_FLAG_NO_FULLSCREEN, which asks the IME not to use its fullscreen
        // editing mode. Codes outside 0 to 5 share the actionNone branch.
        switch (value) {
            case actionNone:
            default: {
                setImeOptions(EditorInfo.IME_ACTION_NONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
            case actionDone: {
                setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
            case actionSend: {
                setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
            case actionSearch: {
                setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
            case actionGo: {
                setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
            case actionNext: {
                setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_FULLSCREEN);
                break;
            }
        }
    }
    // The engine's input mode of the box (see setInputKind).
    public void drRecursiveFlush(int value) {
        setInputKind(value);
    }

    // The engine's maximum text length of the box.
    public void feaSignLvalue(int value) {
        setMaxLength(value);
    }

    /*
    * 保存用于计算内边距的文本大小
    * @param textSize 文本大小值
    * */
    public void storeTextSize(float textSize){
        // The value is only stored here, and padding follows on the next setVerticalAlign or
        // setInputKind call.
        this.textSize = textSize;
    }
}
