package cymeLia.subsMem.fontUpdate;

class HardResizeCallback implements ChangeListener {
	final NativeViewManager manager;

	HardResizeCallback(NativeViewManager manager) {
		this.manager = manager;
	}

	@Override
	public void notifyChanged(int index, int event) {
		manager.activity.queueEvent(new RangeRunnable(manager, index, event));
	}
}
