package cymeLia.subsMem.fontUpdate;

class MapDispatchTask implements Runnable {
	final int key;
	final int value;

	MapDispatchTask(int k, int v) {
		this.key = k;
		this.value = v;
	}

	@Override
	public void run() {
		CustomEditText et = (CustomEditText) implCover.views.get(key);
		if (et != null) {
			et.setImeAction(value);
		}
	}
}
