package cymeLia.subsMem.fontUpdate;

class RepTask implements Runnable {

	final String text;
	final int i;

	RepTask(String text, int i) {
		this.text = text;
		this.i = i;
	}

	@Override
	public void run() {
		netCo.constructRep(text, i);
	}

}
