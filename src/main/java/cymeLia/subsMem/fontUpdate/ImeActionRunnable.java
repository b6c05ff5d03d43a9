package cymeLia.subsMem.fontUpdate;

class ImeActionRunnable implements Runnable {
	final int key;
	final int value;

	ImeActionRunnable(int key, int value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		CustomEditText et = implCover.views.get(key);
		if (et != null) {
			et.setImeAction(value);
		}
	}
}
