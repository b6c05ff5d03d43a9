package cymeLia.subsMem.fontUpdate;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VideoHandler extends Handler {
	WeakReference<NativeViewManager> hardRef;

	VideoHandler(NativeViewManager hard) {
		this.hardRef = new WeakReference<>(hard);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			hardRef.get().openView(msg.arg1);
			break;
		case 1:
			hardRef.get().closeView(msg.arg1);
			break;
		case 2:
			hardRef.get().setContent(msg.arg1, msg.arg2, (String) msg.obj);
			break;
		case 3:
			hardRef.get().setViewBounds(msg.arg1, ((Rect) msg.obj).left, ((Rect) msg.obj).top, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			break;
		case 4:
			hardRef.get().showView(msg.arg1);
			break;
		case 5:
			hardRef.get().hideView(msg.arg1);
			break;
		case 6:
			hardRef.get().focusView(msg.arg1);
			break;
		case 7:
			hardRef.get().reloadView(msg.arg1);
			break;
		case 8:
			hardRef.get().setViewOption(msg.arg1, msg.arg2);
			break;
		case 9:
			if (msg.arg2 == 1) {
				hardRef.get().setViewVisible(msg.arg1, true);
			} else {
				hardRef.get().setViewVisible(msg.arg1, false);
			}
			break;
		case 10:
			hardRef.get().resetView(msg.arg1);
			break;
		case 11:
			if (msg.arg2 == 1) {
				hardRef.get().setViewEnabled(msg.arg1, true);
			} else {
				hardRef.get().setViewEnabled(msg.arg1, false);
			}
			break;
		case 12:
			if (msg.arg2 == 1) {
				hardRef.get().setViewExtent(msg.arg1, true, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			} else {
				hardRef.get().setViewExtent(msg.arg1, false, ((Rect) msg.obj).right, ((Rect) msg.obj).bottom);
			}
			break;
		case 1000:
			hardRef.get().releaseAll();
			break;
		}
		super.handleMessage(msg);
	}
}
