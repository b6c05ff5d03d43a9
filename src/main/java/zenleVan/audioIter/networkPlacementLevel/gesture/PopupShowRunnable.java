/*
 * A posted task that shows owner's popupWindow only if owner.visible is still true when it runs,
 * and logs a StringDecryptor-derived message in either case. The flag is read at run time, so
 * clearing it after the task is posted stops the popup from appearing.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.view.Gravity;
import android.view.View;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PopupShowRunnable implements Runnable {

    final PopupLoader owner;
    final View anchor;

    PopupShowRunnable(PopupLoader owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        // 仅在仍处于可见状态时显示弹窗
        if (owner.visible) {
            String tag =
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x64);
            String msg = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x64, new byte[]{});

            Logger.info(tag, msg);

            // 使用 showAtLocation 方法显示,居中显示
            owner.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            String tag =
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x64);
            String msg =
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x64, new byte[]{});
            Logger.info(tag, msg);
        }
    }
}
