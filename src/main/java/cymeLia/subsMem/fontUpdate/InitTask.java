/*
 * Runs a setup sequence for the host activity. It prepares the window, then attaches a new
 * ActivityHelper and the ContextHolder to HostActivity.current, initialises debugConstruct and
 * logs a warning. It then stores createSession's result in glAttributes. The view manager and
 * edit-text registry are created only when still null, so running the task again keeps existing
 * ones. Later code such as InputBar's button container reads the context through ContextHolder, so
 * this task has to run before that code.
 */
package cymeLia.subsMem.fontUpdate;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class InitTask implements Runnable {
	final HostActivity host;

	InitTask(HostActivity host) {
		this.host = host;
	}

	@Override
	public void run() {
		host.prepareWindow();
		HostActivity.current.helper = new ActivityHelper(HostActivity.current);
		ContextHolder.attach(HostActivity.current);
		debugConstruct.init(HostActivity.current);
		Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 191, new byte[]{}),
				StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 191, new byte[]{}));
		host.glAttributes = HostActivity.createSession();
		if (host.viewManager == null) {
			host.viewManager = new NativeViewManager(HostActivity.current, host.contentFrame);
		}
		if (host.editTextRegistry == null) {
			host.editTextRegistry = new implCover(host.contentFrame);
		}
	}
}
