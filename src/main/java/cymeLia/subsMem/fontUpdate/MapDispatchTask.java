package cymeLia.subsMem.fontUpdate;

class MapDispatchTask implements Runnable {
	final int key;
	final int value;

	MapDispatchTask(int key, int value) {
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
