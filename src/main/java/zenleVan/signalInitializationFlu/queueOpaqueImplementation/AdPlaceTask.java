/*
 * Packs a banner's position, end flag, placement, ad type and size, so that a later run can hand
 * them to the page controller's showAt.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class AdPlaceTask implements Runnable {
    final int left;
    final int top;
    final boolean end;
    final int placement;
    final int adType;
    final int width;
    final int height;

    AdPlaceTask(int left, int top, boolean end, int placement, int adType, int width, int height) {
        this.left = left;
        this.top = top;
        this.end = end;
        this.placement = placement;
        this.adType = adType;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Placement and ad type are stored 1-based and passed 0-based, so placement 1 becomes 0.
        rawInfr.pageController.showAt(left, top, end, placement - 1, adType - 1, width, height);
    }
}
