/*
 * Runnable that calls ensureDialog, then gives the shared builder a positive button whose clicks
 * report code 0.
 */
package zenleVan.audioIter.networkPlacementLevel;

/** Sets the engine dialog's positive button. */
class PositiveButtonTask implements Runnable {
    final String text;

    PositiveButtonTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        classConst.ensureDialog();
        classConst.dialogBuilder.setPositiveButton(text, new PositiveButtonListener(this));
    }
}
