/*
 * Turns messages sent to this Handler into NativeViewManager calls on the handler's looper thread.
 * what selects the call, arg1 is the id every call takes, arg2 carries a second number or a flag,
 * and obj carries a source string or a Rect. After each case, the message also goes to the base
 * Handler.
 */
package cymeLia.subsMem.fontUpdate;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VideoHandler extends Handler {
	/**
	 * Weak, so queued messages do not keep the manager alive.
	 */
	WeakReference<NativeViewManager> managerRef;

	VideoHandler(NativeViewManager manager) {
		this.managerRef = new WeakReference<>(manager);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			managerRef.get().createVideo(msg.arg1);
			break;
		case 1:
			managerRef.get().removeVideo(msg.arg1);
			break;
		case 2:
			managerRef.get().setSource(msg.arg1, msg.arg2, (String) msg.obj);
			break;
		case 3:
			// The Rect's four edges are passed on in the order left, top, right, bottom.
			managerRef.get().setRect(msg.arg1, ((Rect) msg.obj).left, ((Rect) msg.obj).top, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			break;
		case 4:
			managerRef.get().startPlayback(msg.arg1);
			break;
		case 5:
			managerRef.get().pausePlayback(msg.arg1);
			break;
		case 6:
			managerRef.get().resumePlayback(msg.arg1);
			break;
		case 7:
			managerRef.get().stopPlayback(msg.arg1);
			break;
		case 8:
			managerRef.get().seekTo(msg.arg1, msg.arg2);
			break;
		case 9:
			// Only arg2 == 1 means true; any other value means false, and cases 11 and 12 read it
			// the same way.
			if (msg.arg2 == 1) {
				managerRef.get().setVisible(msg.arg1, true);
			} else {
				managerRef.get().setVisible(msg.arg1, false);
			}
			break;
		case 10:
			managerRef.get().restartPlayback(msg.arg1);
			break;
		case 11:
			if (msg.arg2 == 1) {
				managerRef.get().setKeepRatio(msg.arg1, true);
			} else {
				managerRef.get().setKeepRatio(msg.arg1, false);
			}
			break;
		case 12:
			if (msg.arg2 == 1) {
				// Only the Rect's right and bottom reach setFullScreen; its left and top are
				// ignored.
				managerRef.get().setFullScreen(msg.arg1, true, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			} else {
				managerRef.get().setFullScreen(msg.arg1, false, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			}
			break;
		// Releases every video at once; any code not listed is left to the base Handler alone.
		case 1000:
			managerRef.get().releaseAll();
			break;
		}
		super.handleMessage(msg);
	}
}
