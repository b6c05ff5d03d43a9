package zenleVan.audioIter.networkPlacementLevel;

public interface DialogCallback {
    void dataMemberwise();

    void resetDialog();

    void dismissDialog();
}
