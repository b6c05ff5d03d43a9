/*
 * Handler that turns tilt messages into landscape orientation requests on an activity. Each
 * message with code 888 carries an angle in degrees (or -1 when unknown) and a flag that is 0 when
 * the sending listener is locked. The handler only acts on flag 0. An angle must stay in the same
 * band across messages for more than 500 ms before landscape or reverse landscape is requested.
 * Leaving the band, or getting a non-zero flag, restarts that wait.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.signalInitializationFlu.logging.Logger;

public class OrientationHandler extends Handler {
    private static final String logTag = "";
    private static final int STATE_NONE = -1;
    private static final int STATE_LEFT = 0;
    private static final int STATE_RIGHT = 1;
    private static final int DEBOUNCE_MS = 500;

    private Activity activity;
    private int currentState = STATE_NONE;
    /**
     * Time when currentState was last changed; the debounce window is measured from here.
     */
    private long lastChangeTime = 0;


    public OrientationHandler(Activity activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        // While exFrac.running is true, every message is dropped with no state change, and
        // super.handleMessage is skipped too.
        if (exFrac.running) return;
        if (msg.what == 888) {

            int rotationAngle = msg.arg1;
            // This is 0 when the listener's orientationLocked is true (the listener sends locked ?
            // 0 : 1).
            int rotationState = msg.arg2;

            if (rotationState == 0) {

                if (rotationAngle > 45 && rotationAngle < 135) {
                    // Right

                    if (currentState != STATE_RIGHT) {
                        currentState = STATE_RIGHT;
                        lastChangeTime = System.currentTimeMillis();
                    } else {
                        // Example: the band is entered at t=1000, so the state is set; a message
                        // at 1400 does nothing; one at 1600 gives 600 > 500 and sends the request.
                        // Later messages repeat the request because lastChangeTime is not updated.
                        if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                            try {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            } catch (Exception ex) {
                                // A failed request is only logged, so later messages are still
                                // handled.
                                Logger.info(logTag, ex.getMessage());
                            }

                        }
                    }

                } else if (rotationAngle > 225 && rotationAngle < 315) {
                    // Left
                    if (currentState != STATE_LEFT) {
                        currentState = STATE_LEFT;
                        lastChangeTime = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - lastChangeTime > DEBOUNCE_MS) {
                            try {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } catch (Exception ex) {
                                Logger.info(logTag, ex.getMessage());
                            }

                        }
                    }

                } else {
                    // Angles outside both bands, including -1, clear the state, so going back into
                    // a band waits the full 500 ms again.
                    if (currentState != STATE_NONE) {
                        currentState = STATE_NONE;
                        lastChangeTime = System.currentTimeMillis();
                    }

                }


            } else {

                if (currentState != STATE_NONE) {
                    currentState = STATE_NONE;
                    lastChangeTime = System.currentTimeMillis();
                }


            }


        }

        super.handleMessage(msg);
    }
}
