package cymeLia.subsMem.fontUpdate;

class StandardRefeTask implements Runnable {
	final InputBar bar;
	final String text;

	StandardRefeTask(InputBar b, String t) {
		this.bar = b;
		this.text = t;
	}

	@Override
	public void run() {
		bar.refeStandard(text);
	}
}
