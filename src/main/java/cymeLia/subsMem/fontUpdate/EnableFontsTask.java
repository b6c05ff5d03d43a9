package cymeLia.subsMem.fontUpdate;

class EnableFontsTask implements Runnable {

	final FontController owner;

	EnableFontsTask(FontController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		featureDelegationLink.insInterpreterAssignment(0);
		setterNameStream.setFontsEnabled(true);
	}

}
