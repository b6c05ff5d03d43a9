package cymeLia.subsMem.fontUpdate;

class KeepScreenOnTask implements Runnable {

	final scroIn owner;
	final boolean keepScreenOn;

	KeepScreenOnTask(scroIn owner, boolean keepScreenOn) {
		this.owner = owner;
		this.keepScreenOn = keepScreenOn;
	}

	@Override
	public void run() {
		owner.view.setKeepScreenOn(keepScreenOn);
	}

}
