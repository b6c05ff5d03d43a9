/*
 * Runnable that calls the native ErrorDialogHelper.coQueue when run.
 */
package zenleVan.customPr.exFieldFacility;

class CoQueueTask implements Runnable {
    @Override
    public void run() {
        ErrorDialogHelper.coQueue();
    }
}
