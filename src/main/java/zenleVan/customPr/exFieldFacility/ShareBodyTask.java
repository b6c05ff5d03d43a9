package zenleVan.customPr.exFieldFacility;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;

// Sets the share body the engine handed over
class ShareBodyTask implements Runnable {
    final String message;

    ShareBodyTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        ShareBridge.setBody(message);
    }
}
