package zenleVan.audioIter.networkPlacementLevel;

class PrefWriter implements Runnable {
    final String key;
    final String value;

    PrefWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        exFrac.fractalPref(key, value);
    }
}
