/*
 * Looks up the edit box by id in implCover.views and passes it the IME action; an unknown id is
 * ignored.
 */
package cymeLia.subsMem.fontUpdate;

class ImeActionRunnable implements Runnable {
	final int viewId;
	final int imeAction;

	ImeActionRunnable(int viewId, int imeAction) {
		this.viewId = viewId;
		this.imeAction = imeAction;
	}

	@Override
	public void run() {
		CustomEditText editText = implCover.views.get(viewId);
		if (editText != null) {
			editText.setImeAction(imeAction);
		}
	}
}
