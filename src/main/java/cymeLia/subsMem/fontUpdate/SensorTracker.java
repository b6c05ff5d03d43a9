/*
 * Collects accelerometer, linear acceleration, gyroscope and magnetometer readings through one
 * SensorEventListener and stores them in a shared SensorSnapshot and two raw arrays. Accelerometer
 * samples are also remapped to the current screen orientation and passed to native code through
 * raiseEsc. Motion sensors and the magnetometer are registered separately. setSamplingPeriod
 * re-registers whichever sensors were active at the new rate, and stopAll removes every
 * registration at once.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import app.codec.StringDecryptor;

public class SensorTracker implements SensorEventListener {
    static final float FILTER_ALPHA = 0.25f;
    /**
     * Latest raw accelerometer values, kept before any axis remapping.
     */
    final float[] accelValues = new float[3];
    final float[] magneticValues = new float[3];
    private static final String TAG = "colPop";
    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor accelerometer, magnetometer, linearAccelerationSensor, gyroscope;
    /**
     * Read once at construction, so later display rotation does not change it.
     */
    private final int displayOrientation;
    /**
     * Holds either a SensorManager delay constant or, after setSamplingPeriod, a period in
     * microseconds.
     */
    private int samplingDelay = SensorManager.SENSOR_DELAY_GAME;
    /**
     * Remembers whether startMagnetometer was called so that setSamplingPeriod can restore it.
     */
    private boolean magnetometerOn = false;
    private SensorSnapshot snapshot = new SensorSnapshot(this);

    public SensorTracker(Context ctx) {
        context = ctx;
        sensorManager = (SensorManager) context.getSystemService(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 106, new byte[]{}));
        // getDefaultSensor returns null on devices that lack a given sensor type.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        displayOrientation = ((WindowManager) context.getSystemService(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 106, new byte[]{}))).getDefaultDisplay().getOrientation();
    }

    public void startMagnetometer() {
        magnetometerOn = true;
        sensorManager.registerListener(this, magnetometer, samplingDelay);
    }

    public SensorSnapshot getSnapshot() {
        return snapshot;
    }

    public void startMotionSensors() {
        sensorManager.registerListener(this, accelerometer, samplingDelay);
        sensorManager.registerListener(this, linearAccelerationSensor, samplingDelay);
        sensorManager.registerListener(this, gyroscope, samplingDelay);
    }

    public void setSamplingPeriod(float seconds) {
        // Converts seconds to microseconds: 0.02 gives 20,000 µs, or 50 samples per second.
        samplingDelay = (int) (1000000f * seconds);
        // Unregistering first avoids registering the same sensor twice. The magnetometer is
        // restarted only if it was on before.
        stopAll();
        startMotionSensors();
        if (magnetometerOn) {
            startMagnetometer();
        }
    }

    public void setSensorRate(float seconds) {
        setSamplingPeriod(seconds);
    }

    public SensorSnapshot getReading() {
        return getSnapshot();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();

        if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
            snapshot.linearAcceleration.x = event.values[0];
            snapshot.linearAcceleration.y = event.values[1];
            snapshot.linearAcceleration.z = event.values[2];
        } else if (type == Sensor.TYPE_GYROSCOPE) {
            // The gyroscope reports radians per second; the values are stored in degrees per
            // second.
            snapshot.rotationRate.x = (float) Math.toDegrees(event.values[0]);
            snapshot.rotationRate.y = (float) Math.toDegrees(event.values[1]);
            snapshot.rotationRate.z = (float) Math.toDegrees(event.values[2]);
        } else if (type == Sensor.TYPE_ACCELEROMETER) {
            snapshot.acceleration.x = event.values[0];
            snapshot.acceleration.y = event.values[1];
            snapshot.acceleration.z = event.values[2];
            accelValues[0] = event.values[0];
            accelValues[1] = event.values[1];
            accelValues[2] = event.values[2];

            float x = accelValues[0];
            float y = accelValues[1];

            // Remap the axes when the device's natural orientation differs from the current one
            int rot = context.getResources().getConfiguration().orientation;
            // For example, x=1, y=2 becomes x=-2, y=1 in landscape and x=2, y=-1 in portrait.
            if (rot == Configuration.ORIENTATION_LANDSCAPE && displayOrientation != 0) {
                float temp = x;
                x = -y;
                y = temp;
            } else if (rot == Configuration.ORIENTATION_PORTRAIT && displayOrientation != 0) {
                float temp = x;
                x = y;
                y = -temp;
            }

            int disp = setterNameStream.getActivity().getWindowManager().getDefaultDisplay().getRotation();
            // For 180 and 270 degree rotations, both axes are negated after the remap.
            if (disp == Surface.ROTATION_180 || disp == Surface.ROTATION_270) {
                x = -x;
                y = -y;
            }

            // z is passed without remapping, together with the event timestamp in nanoseconds.
            raiseEsc(x, y, accelValues[2], event.timestamp);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnetic readings are stored only in magneticValues; they go neither to the snapshot
            // nor to native code.
            magneticValues[0] = event.values[0];
            magneticValues[1] = event.values[1];
            magneticValues[2] = event.values[2];
        }
    }

    public static native void raiseEsc(float x, float y, float z, long timestamp);

    public void stopAll() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
