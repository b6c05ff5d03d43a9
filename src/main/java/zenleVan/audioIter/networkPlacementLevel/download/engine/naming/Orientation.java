package zenleVan.audioIter.networkPlacementLevel.download.engine.naming;

/* The rotation angle of the picture (if any) and mirror. */
class Orientation {

    /** The rotation */
    public final int rotation;

    /** Whether the picture is reversed. */
    public final boolean mirrored;

    protected Orientation() {
        this.rotation = 0;
        this.mirrored = false;
    }

    /**
     * @param rotation The rotation angle
     * @param mirrored Whether the picture is reversed
     */
    protected Orientation(int rotation, boolean mirrored) {
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
