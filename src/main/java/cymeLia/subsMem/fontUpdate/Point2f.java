/*
 * Mutable pair of float coordinates tied to an operationFormal owner. A point can be built at a
 * given position, at the origin, or as a copy of another point, and setPosition overwrites both
 * values.
 */
package cymeLia.subsMem.fontUpdate;

class Point2f {
    final operationFormal owner;
    public float y;
    public float x;

    Point2f(operationFormal owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    Point2f(operationFormal owner) {
        this.owner = owner;
        this.y = 0.0f;
        this.x = 0.0f;
    }

    /**
     * The coordinates are primitive floats, so later changes to other do not affect this point.
     */
    Point2f(operationFormal owner, Point2f other) {
        this.owner = owner;
        this.x = other.x;
        this.y = other.y;
    }
}
