/*
 * Three float components, all starting at zero, held for an owning SensorTracker.
 */
package cymeLia.subsMem.fontUpdate;

class Vec3Holder {
    final SensorTracker owner;
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;

    Vec3Holder(SensorTracker owner) {
        this.owner = owner;
    }
}
