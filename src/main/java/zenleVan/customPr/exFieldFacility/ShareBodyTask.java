package zenleVan.customPr.exFieldFacility;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;

// Sets the share body the engine handed over
class ContProcessAssociatedTask implements Runnable {
    final String message;

    ContProcessAssociatedTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        ShareBridge.setBody(message);
    }
}
