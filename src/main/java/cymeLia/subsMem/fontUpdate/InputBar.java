/*
 * Builds a text-entry row inside the root layout: a FilterEditText that fills the width, plus a
 * send button in a container pinned to its right. The static instance points to the most recently
 * constructed bar, and the static helpers reach the bar only through it. configure sets up the
 * field, shows the button only when buttonText is non-empty, marks the game view as taking text
 * input and raises the keyboard. hide hides the row and the keyboard and then submits the field's
 * text. Submitted text goes through a StandardRefeTask queued on the host's event queue. Because
 * configure reads buttonText, setButtonText has to be called before configure to take effect.
 */
package cymeLia.subsMem.fontUpdate;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import app.codec.StringDecryptor;

public class InputBar {
    FilterEditText inputView = null;
    /**
     * Set by each constructor call; every static helper acts on this bar, and hideInstance
     * requires it to be non-null.
     */
    static InputBar instance = null;
    private Button sendButton = null;
    private String buttonText = null;
    private final static int normalColor = Color.parseColor(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 239, new byte[]{})); // Button color when not pressed
    private final static int pressedColor = Color.parseColor(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 239, new byte[]{})); // Button Color *while* pressed
    /**
     * Copied from the action flag on each configure call.
     */
    boolean keepVisible = true;
    private HostActivity host;
    private RelativeLayout buttonContainer = null; // MARK: handles positioning of the button
    private int buttonAnchorId = 1; // Id of the input view; the button container is aligned to it
    /**
     * Id of the button container. The input view is laid out LEFT_OF this id, so it must differ
     * from buttonAnchorId.
     */
    private int containerId = 2;
    /**
     * Layout params of the button inside its container; configure rewrites their margins each
     * time.
     */
    private LayoutParams inputParams;

    /**
     * Implemented in native code; refeStandard receives text submitted through StandardRefeTask.
     */
    native static void refeStandard(String text);
    native static void controlFoPrime(String text);
    native static void leveNet(String text);

    public InputBar(HostActivity activity, RelativeLayout rootView) {
        super();
        instance = this;
        host = activity;
        buildLayout(activity, rootView);
    }

    /**
     * Queues a FileControlTask on the host's event queue instead of running it on the calling
     * thread.
     */
    final void postInput(String text) {
        host.queueEvent(new FileControlTask(this, text));
    }

    private void buildButton(HostActivity activity, RelativeLayout rootView) {
        // Create the button that triggers the input
        this.sendButton = new Button(activity);
        this.inputParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.sendButton.setTextColor(Color.WHITE);
        this.sendButton.setBackground(createBackground());

        // Takes its context from ContextHolder rather than the activity argument, so the holder
        // must already be attached.
        this.buttonContainer = new RelativeLayout(ContextHolder.getContext());
        buttonContainer.setVisibility(View.INVISIBLE);
        buttonContainer.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // The container is aligned to the right edge and to both the top and bottom of the input
        // view, so it takes the field's height.
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerParams.addRule(RelativeLayout.ALIGN_BOTTOM, buttonAnchorId);
        containerParams.addRule(RelativeLayout.ALIGN_TOP, buttonAnchorId);

        buttonContainer.addView(sendButton, inputParams);
        buttonContainer.setId(containerId);
        // Add the button to the input bar
        rootView.addView(buttonContainer, containerParams);

        // fire the callback after button press
        this.sendButton.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Requests the soft keyboard for the input view; SHOW_IMPLICIT marks the request as not
     * explicitly made by the user.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) host.getSystemService(StringDecryptor.decryptSeededFirst((byte) 239, new byte[]{}, new byte[]{}));
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Does nothing when no bar exists. Otherwise it posts a SetTextTask with all arguments to the
     * UI thread.
     */
    private static void configureOnUiThread(final String hint, final int maxLength, final boolean multiline, final boolean action, final String defaultText, final String placeholder) {

        if(instance != null) {
            instance.host.runOnUiThread(new SetTextTask(hint, maxLength, multiline, action, defaultText, placeholder));
        }
    }

    /**
     * Hands focus back to the game view and clears its text-input flag before queueing the text
     * for refeStandard.
     */
    private void submitText(String text){
        host.getGameView().requestFocus();
        host.getGameView().setTextInputActive(false);
        host.queueEvent(new StandardRefeTask(this, text));
    }

    private void buildInput(HostActivity activity, RelativeLayout rootView) {
        // Field where the text is entered
        inputView  = new FilterEditText(activity, this);
        inputView.setVisibility(View.INVISIBLE);
        inputView.setBackgroundColor(Color.WHITE);
        inputView.setId(buttonAnchorId);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF the container id makes the field fill the width that the button container leaves
        // free.
        params.addRule(RelativeLayout.LEFT_OF, containerId);
        rootView.addView(inputView, params);
        
    }

    private void buildLayout(HostActivity activity, RelativeLayout rootView) {

        RelativeLayout contentView = new RelativeLayout(activity);

        // Both children are added to a new full-width, wrap-height layout, not to rootView
        // directly; that layout is then added to rootView.
        buildInput(activity, contentView);
        buildButton(activity, contentView);
        rootView.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Throws NullPointerException if no bar has been constructed.
     */
    public static void hideInstance() {
        instance.hide();
    }

    final void configure(String hint, int maxLength, boolean multiline, boolean action, String defaultText, String placeholder) {

        this.keepVisible = action;
        inputView.configure(hint, maxLength, multiline, action, defaultText, placeholder);
        // the top padding is used on the left, top and right, the bottom padding is kept
        int bottomPadding = inputView.getPaddingBottom();
        int topPadding = inputView.getPaddingTop();
        inputView.setPadding(topPadding, topPadding, topPadding, bottomPadding);
        sendButton.setText(buttonText);
        // no padding and no visible button when there is no button text
        if(TextUtils.isEmpty(buttonText)) {
            sendButton.setPadding(0, 0, 0, 0);
            inputParams.setMargins(0, 0, 0, 0);
            buttonContainer.setVisibility(View.INVISIBLE);
            
        } else {
            // Example: with a bottom padding of 20 px, the button gets 10 px of top and bottom
            // padding, a 10 px top margin and a 2 px right margin.
            int padding = inputView.getPaddingBottom() / 2;
            sendButton.setPadding(topPadding, padding, topPadding, padding);
            inputParams.setMargins(0, padding, 2, 0);
            buttonContainer.setVisibility(View.VISIBLE);
        }
        // This flag stays true until hide or submitText sets it back to false.
        host.getGameView().setTextInputActive(true);
        this.showKeyboard();
    }

    private Drawable createBackground(){
        float[] cornerRadii = new float[8];
        float radius = 7;
        cornerRadii[0] = radius; cornerRadii[1] = radius; //Upper left
        cornerRadii[2] = radius; cornerRadii[3] = radius; //Upper right
        cornerRadii[4] = radius; cornerRadii[5] = radius; //Lower right
        cornerRadii[6] = radius; cornerRadii[7] = radius; //Lower left

        // No inner rectangle, the shape is filled completely
        RoundRectShape rr = new RoundRectShape(cornerRadii, null, null);

        ShapeDrawable normalDrawable = new ShapeDrawable();
        normalDrawable.setShape(rr);
        normalDrawable.getPaint().setStyle(Paint.Style.FILL);
        normalDrawable.getPaint().setColor(normalColor);

        ShapeDrawable pressedDrawable = new ShapeDrawable();
        pressedDrawable.setShape(rr);
        pressedDrawable.getPaint().setStyle(Paint.Style.FILL);
        pressedDrawable.getPaint().setColor(pressedColor);

        // StateListDrawable swaps the background depending on the button state
        StateListDrawable states = new StateListDrawable();
        // The pressed entry must come before the empty catch-all, because StateListDrawable uses
        // the first matching state. In the reverse order the pressed colour would never show.
        states.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        states.addState(new int[] {}, normalDrawable);
        return states;
    }

    /**
     * Posts a ReleaseTask to the UI thread only when a bar exists.
     */
    private static void releaseOnUiThread() {
        if(instance != null)
            instance.host.runOnUiThread(new ReleaseTask());
    }

    private void hideKeyboardAndSubmit() {

        InputMethodManager imm = (InputMethodManager) host.getSystemService(StringDecryptor.decryptSeededFirst((byte) 239, new byte[]{}, new byte[]{}));

        // Flags 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(inputView.getWindowToken(),0);
        // until here, make the virtual keyboard invisible

        submitText(inputView.getText().toString());
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Acts only while the input view is visible, so later calls do nothing until the next
     * configure. Hiding always submits the current text as well.
     */
    public void hide() {
        if(instance != null && instance.inputView != null && instance.inputView.getVisibility() == View.VISIBLE) {
            inputView.hide();
            buttonContainer.setVisibility(View.INVISIBLE);
            this.hideKeyboardAndSubmit();
            // then make the content view be the first
            host.getGameView().requestFocus();
            host.getGameView().setTextInputActive(false);
        }
    }

    public FilterEditText getInputView() {
        return this.inputView;
    }

    /**
     * Queues a NotifyTextTask with the text on the host's event queue.
     */
    public void notifyHost(String text){
        host.queueEvent(new NotifyTextTask(this, text));
    }
}
