package cymeLia.subsMem.fontUpdate;

class HardResizeCallback implements ChangeListener {
	final NativeViewManager hard;

	HardResizeCallback(NativeViewManager h) {
		this.hard = h;
	}

	@Override
	public void notifyChanged(int arg1, int arg2) {
		hard.activity.queueEvent(new RangeRunnable(hard, arg1, arg2));
	}
}
