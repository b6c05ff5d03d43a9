/*
 * Defines the contract for an input handler: lifecycle calls (attach, pause, resume, destroy), key
 * and touch event handling, and registration of a GameInputListener, along with integer command
 * codes from 1000 to 1022.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface InputCallback {
    public static final int COMMAND_1000 = 1000;
    /**
     * Has the same value as COMMAND_1000, so a switch over these codes cannot list both as case
     * labels.
     */
    public static final int COMMAND_1000_ALIAS = 1000;
    public static final int COMMAND_1001 = 1001;
    public static final int COMMAND_1002 = 1002;
    public static final int COMMAND_1003 = 1003;
    public static final int COMMAND_1004 = 1004;
    public static final int COMMAND_1005 = 1005;
    public static final int COMMAND_1006 = 1006;
    public static final int COMMAND_1007 = 1007;
    public static final int COMMAND_1008 = 1008;
    public static final int COMMAND_1009 = 1009;
    public static final int COMMAND_1010 = 1010;
    public static final int COMMAND_1011 = 1011;
    public static final int COMMAND_1012 = 1012;
    public static final int COMMAND_1013 = 1013;
    public static final int COMMAND_1014 = 1014;
    public static final int COMMAND_1015 = 1015;
    public static final int COMMAND_1016 = 1016;
    public static final int COMMAND_1017 = 1017;
    public static final int COMMAND_1018 = 1018;
    public static final int COMMAND_1019 = 1019;
    public static final int COMMAND_1020 = 1020;
    public static final int COMMAND_1021 = 1021;
    public static final int COMMAND_1022 = 1022;

    void onAttach(Context context);

    void onDestroy();

    boolean onKeyEvent(KeyEvent keyEvent);

    void onPause();

    void onResume();

    void setListener(GameInputListener gameInputListener);

    boolean onTouchEvent(MotionEvent motionEvent);
}
