package zenleVan.audioIter.networkPlacementLevel;

class TagAssigner implements Runnable {
    final String tag;
    final int index;

    TagAssigner(String tag, int index) {
        this.tag = tag;
        this.index = index;
    }

    @Override
    public void run() {
        exFrac.assemblyTag(tag, index);
    }
}
