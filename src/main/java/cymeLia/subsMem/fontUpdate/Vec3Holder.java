package cymeLia.subsMem.fontUpdate;

class Vec3Holder {
    final colPop owner;
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;

    Vec3Holder(colPop pop) {
        this.owner = pop;
    }
}
