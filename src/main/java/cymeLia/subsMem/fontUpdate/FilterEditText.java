package cymeLia.subsMem.fontUpdate;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

// The text field of the engine's input bar: configured by the engine, it reports each change of its text
// and sits right above the soft keyboard while that shows.
class FilterEditText extends EditText {
    final InputBar controller;
    final int screenHeight;
    // Whether the bar stays open after the IME action.
    boolean keepOpen;
    // Whether the soft keyboard is showing.
    boolean keyboardShown;

    FilterEditText(HostActivity activity, InputBar controller) {
        super(activity);
        this.controller = controller;
        this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        setOnEditorActionListener(new EditorActionListener(this));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (getVisibility() == View.VISIBLE) {
                    FilterEditText.this.controller.notifyHost(s.toString());
                }
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    void configure(String hint, int maxLength, boolean multiline, boolean action, String defaultText, String placeholder) {
        keepOpen = action;
        setHint(hint);
        controller.setButtonText(placeholder);
        setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        setInputType(multiline ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
        setText(defaultText == null ? "" : defaultText);
        setSelection(getText().length());
        setVisibility(View.VISIBLE);
        requestFocus();
    }

    // Puts the bar's bottom at the given y, the top of the soft keyboard.
    void setTopMargin(int bottom) {
        View bar = (View) getParent();
        if (bar != null) {
            bar.setY(bottom - bar.getHeight());
        }
    }

    void hide() {
        setVisibility(View.INVISIBLE);
    }
}
