/*
 * Turns sensor x/y/z readings into a device tilt angle of 0 to 359 degrees. It posts each reading
 * to a handler as message 888, with the angle as arg1 and the lock flag as arg2. When the device
 * lies too flat to read, the angle is sent as -1.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationSensorListener implements SensorEventListener {
    public static final int ROTATION_UNKNOWN = -1;
    private static final int ROTATION_0 = 0;
    private static final int ROTATION_90 = 1;
    private static final int ROTATION_180 = 2;

    private static final String EMPTY = "";

    /**
     * Starts false, so messages carry arg2 = 1 until it is set.
     */
    private boolean orientationLocked;
    private Handler handler;


    public OrientationSensorListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        int rotation = ROTATION_UNKNOWN;
        float[] values = sensorEvent.values;
        float x = -values[0];
        float y = -values[1];
        float z = -values[2];

        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            // With values (0, 9.8, 0), y=-9.8 and atan2(9.8, 0)=90°, giving orientation 0. With
            // values (-9.8, 0, 0), the angle is 0°, giving 90, which is in the handler's right
            // band.
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            int orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }

            rotation = orientation;


        }

        if(handler!=null){
            // A null handler means readings are computed but not sent.
            handler.obtainMessage(888,rotation,orientationLocked?0:1).sendToTarget();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOrientationLocked(boolean orientationLocked) {
        this.orientationLocked = orientationLocked;
    }

    public void onLockChanged(boolean orientationLocked) {
        setOrientationLocked(orientationLocked);
    }
}
