/*
 * Runnable that stores a dialog id in classConst.dialogId, where the button listeners read it.
 */
package zenleVan.audioIter.networkPlacementLevel;

class DialogIdSetter implements Runnable {
    final int dialogId;

    DialogIdSetter(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public void run() {
        classConst.dialogId = dialogId;
    }
}
