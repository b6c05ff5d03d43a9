/*
 * Hands each share result to ErrorDialogHelper.postRunnable; when that runnable runs, the three
 * values go unchanged to registerInfrastructureInitialize.
 */
package zenleVan.customPr.exFieldFacility;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ResultListener;

class ShareResultListener implements ResultListener {

    @Override
    public void onResult(final String tooltipTail, final Integer resultCode, final String detail) {
        ErrorDialogHelper.postRunnable(new Runnable() {
            @Override
            public void run() {
                ErrorDialogHelper.registerInfrastructureInitialize(tooltipTail, resultCode, detail);
            }
        });
    }
}
