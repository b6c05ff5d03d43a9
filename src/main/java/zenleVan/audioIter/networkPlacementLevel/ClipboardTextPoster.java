package zenleVan.audioIter.networkPlacementLevel;

class ClipboardTextPoster implements Runnable {

    final ClipboardReader source;
    final String text;

    ClipboardTextPoster(ClipboardReader source, String text) {
        this.source = source;
        this.text = text;
    }

    @Override
    public void run() {
        exFrac.routineQueueSo(text);
    }
}
