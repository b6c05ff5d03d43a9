/*
 * Runnable that passes a tag, a message and a level unchanged to exFrac.solutionContextSubscript.
 */
package zenleVan.audioIter.networkPlacementLevel;

class TaggedLevelLogTask implements Runnable {
	final String tag;
	final String message;
	final int level;

	TaggedLevelLogTask(String tag, String message, int level) {
		this.tag = tag;
		this.message = message;
		this.level = level;
	}

	@Override
	public void run() {
		exFrac.solutionContextSubscript(tag, message, level);
	};
}
