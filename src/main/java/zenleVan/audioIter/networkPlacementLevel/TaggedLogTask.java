/*
 * Runnable that passes a tag and a message to exFrac.fractalPref.
 */
package zenleVan.audioIter.networkPlacementLevel;

class TaggedLogTask implements Runnable {
    final String tag;
    final String message;

    TaggedLogTask(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void run() {
        exFrac.fractalPref(tag, message);
    }
}
