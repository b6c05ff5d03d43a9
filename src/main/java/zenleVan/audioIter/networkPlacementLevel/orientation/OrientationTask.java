/*
 * Runnable that applies an orientation lock choice to an Activity: it records the choice in shared
 * patternStr fields, tells any sensor listener, captures the display rotation when unlocking from
 * a fixed orientation, then applies the requested orientation.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

import android.app.Activity;
import android.view.WindowManager;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 方向锁定应用任务
 */
class OrientationTask implements Runnable {
    /**
     * True requests a locked orientation; false releases it and may first trigger a rotation
     * capture.
     */
    final boolean locked;
    final Activity activity;
    
    OrientationTask(boolean locked, Activity activity) {
        this.locked = locked;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // 步骤1：记录自定义锁定状态
        patternStr.useCustomOrientation = true;
        patternStr.customOrientationValue = locked;
        
        // 步骤2：通知传感器监听器
        if (patternStr.sensorListener != null) {
            patternStr.sensorListener.onLockChanged(locked);
        }
        
        // 步骤3：获取设备显示旋转角度（仅在需要时）
        if (!locked && patternStr.isFixedOrientation(activity.getRequestedOrientation())) {
            // 获取当前设备显示旋转角度（Surface.ROTATION_0-270）
            patternStr.displayRotation = ((WindowManager) activity.getSystemService(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 87))).getDefaultDisplay().getRotation();
            // Logs the rotation stored above, which is captured before applyRequestedOrientation
            // runs.
            Logger.info(patternStr.TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 87, new byte[]{}) + patternStr.displayRotation);
        }
        
        // 步骤4：应用方向设置
        patternStr.applyRequestedOrientation(locked);
    }
}
