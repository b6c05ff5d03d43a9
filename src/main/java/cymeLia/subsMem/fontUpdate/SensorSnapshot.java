package cymeLia.subsMem.fontUpdate;

class SensorSnapshot {
    final SensorTracker pop;
    public Vec3Holder first;
    public Vec3Holder second;
    public Vec3 third;

    SensorSnapshot(SensorTracker pop) {
        this.pop = pop;
        this.first = new Vec3Holder(pop);
        this.second = new Vec3Holder(pop);
        this.third = new Vec3(pop);
    }
}
