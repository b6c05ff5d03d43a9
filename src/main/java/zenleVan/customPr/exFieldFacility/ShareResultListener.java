package zenleVan.customPr.exFieldFacility;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ResultListener;

class InfrastructureCallback implements ResultListener {

    @Override
    public void onResult(final String tooltipTail, final Integer chromiumError, final String detail) {
        ErrorDialogHelper.postRunnable(new Runnable() {
            @Override
            public void run() {
                ErrorDialogHelper.registerInfrastructureInitialize(tooltipTail, chromiumError, detail);
            }
        });
    }
}
