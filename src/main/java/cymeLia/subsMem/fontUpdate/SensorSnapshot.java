/*
 * Bundles three vector holders for one SensorTracker, linear acceleration, acceleration and
 * rotation rate, each created against that tracker at construction.
 */
package cymeLia.subsMem.fontUpdate;

class SensorSnapshot {
    final SensorTracker owner;
    public Vec3Holder linearAcceleration;
    public Vec3Holder acceleration;
    public Vec3 rotationRate;

    SensorSnapshot(SensorTracker owner) {
        this.owner = owner;
        this.linearAcceleration = new Vec3Holder(owner);
        this.acceleration = new Vec3Holder(owner);
        this.rotationRate = new Vec3(owner);
    }
}
