package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class DeferredRefreshTask implements Runnable {
    final int startX;
    final int startY;
    final boolean animated;
    final int endX;
    final int endY;
    final int duration;
    final int delay;

    DeferredRefreshTask(int startX, int startY, boolean animated, int endX, int endY, int duration, int delay) {
        this.startX = startX;
        this.startY = startY;
        this.animated = animated;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;
        this.delay = delay;
    }

    @Override
    public void run() {
        rawInfr.pageController.showAt(startX, startY, animated, endX - 1, endY - 1, duration, delay);
    }
}
