/*
 * Mutable x, y, z triple, zeroed at creation and tied to its owning SensorTracker.
 */
package cymeLia.subsMem.fontUpdate;

class Vec3 {
	final SensorTracker owner;
	public float x, y, z;

	Vec3(SensorTracker owner) {
		this.owner = owner;
		this.x = 0.0f;
		this.y = 0.0f;
		this.z = 0.0f;
	}
}
