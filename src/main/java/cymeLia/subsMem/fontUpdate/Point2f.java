package cymeLia.subsMem.fontUpdate;

class Point2f {
    final operationFormal owner;
    public float y;
    public float x;

    Point2f(operationFormal formal, float x2, float y2) {
        this.owner = formal;
        this.x = x2;
        this.y = y2;
    }

    void setPosition(float x2, float y2) {
        this.x = x2;
        this.y = y2;
    }

    Point2f(operationFormal formal) {
        this.owner = formal;
        this.y = 0.0f;
        this.x = 0.0f;
    }

    Point2f(operationFormal formal, Point2f other) {
        this.owner = formal;
        this.x = other.x;
        this.y = other.y;
    }
}
