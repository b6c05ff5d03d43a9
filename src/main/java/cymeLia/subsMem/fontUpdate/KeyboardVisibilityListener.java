/*
 * Detects the soft keyboard from global layout changes by comparing the root view's height with
 * the visible window frame. When the gap exceeds a quarter of screenHeight, it sets keyboardShown
 * and moves the field with setTopMargin to the frame's bottom. When the gap shrinks, it clears the
 * flag and calls the controller's hide. The flag makes each transition act only once.
 */
package cymeLia.subsMem.fontUpdate;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FilterEditText view;

	KeyboardVisibilityListener(FilterEditText view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {

		Rect r = new Rect();
		view.getWindowVisibleDisplayFrame(r);

		// Example: root height 2000 and a visible frame from 0 to 1200 give a difference of 800.
		// With a screenHeight of 2000 the limit is 500, so the keyboard counts as shown.
		int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
		if (heightDiff > view.screenHeight / 4) { // if more than 25% of the screen, it's probably a keyboard...
			if(!view.keyboardShown) {
				view.keyboardShown = true;
				view.setTopMargin(r.bottom);
			}

		} else {
			if(view.keyboardShown) {
				view.keyboardShown = false;
				view.controller.hide();
			}
		}
	}
}
