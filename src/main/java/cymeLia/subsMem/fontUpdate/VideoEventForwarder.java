/*
 * Queues each (index, event) change on the manager's activity as a RangeRunnable instead of
 * handling it inline.
 */
package cymeLia.subsMem.fontUpdate;

class VideoEventForwarder implements ChangeListener {
	final NativeViewManager manager;

	VideoEventForwarder(NativeViewManager manager) {
		this.manager = manager;
	}

	@Override
	public void notifyChanged(int index, int event) {
		manager.activity.queueEvent(new RangeRunnable(manager, index, event));
	}
}
