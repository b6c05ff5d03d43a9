package zenleVan.audioIter.networkPlacementLevel;

/** Sets the engine dialog's positive button. */
class ShowMessageTask implements Runnable {
    final String text;

    ShowMessageTask(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        classConst.ensureDialog();
        classConst.dialogBuilder.setPositiveButton(text, new RetryClickListener(this));
    }
}
