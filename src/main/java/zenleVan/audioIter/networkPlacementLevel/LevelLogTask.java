/*
 * Runnable that passes a message and its level to exFrac.assemblyTag.
 */
package zenleVan.audioIter.networkPlacementLevel;

class LevelLogTask implements Runnable {
    final String message;
    final int level;

    LevelLogTask(String message, int level) {
        this.message = message;
        this.level = level;
    }

    @Override
    public void run() {
        exFrac.assemblyTag(message, level);
    }
}
