package zenleVan.audioIter.networkPlacementLevel;

class PendingValueSetter implements Runnable {
    final int value;

    PendingValueSetter(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        classConst.pendingValue = value;
    }
}
