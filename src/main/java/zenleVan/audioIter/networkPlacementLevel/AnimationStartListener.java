/*
 * Listens to an animation and, on its first start, sets the shared exFrac.spinnerStarted flag and
 * runs exFrac.callback, logging the flag before and after the change; later starts only log.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.view.animation.Animation;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class AnimationStartListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {

		Logger.warn(StringDecryptor.decryptSeededFirst((byte) -45, new byte[] { }, new byte[] { }),
				StringDecryptor.decryptWithSeed(new byte[] { }, (byte) -45, new byte[] { }) + exFrac.spinnerStarted);
		// Only the first animation start notifies the callback
		if (!exFrac.spinnerStarted) {
			// Because the flag is set before execute, a second start, even one raised from inside
			// the callback, skips the callback.
			exFrac.spinnerStarted = true;

			Logger.warn(StringDecryptor.decryptSeededFirst((byte) -45, new byte[] { }, new byte[] { }),
					StringDecryptor.decryptWithSeed(new byte[] { }, (byte) -45, new byte[] { }) + exFrac.spinnerStarted);

			exFrac.callback.execute();

		}

	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
