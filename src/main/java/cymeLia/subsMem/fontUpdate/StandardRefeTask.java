/*
 * When run, passes its text to InputBar's native refeStandard; InputBar queues this task on
 * submit.
 */
package cymeLia.subsMem.fontUpdate;

class StandardRefeTask implements Runnable {
	final InputBar bar;
	final String text;

	StandardRefeTask(InputBar bar, String text) {
		this.bar = bar;
		this.text = text;
	}

	@Override
	public void run() {
		bar.refeStandard(text);
	}
}
