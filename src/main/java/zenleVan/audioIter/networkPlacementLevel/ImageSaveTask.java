package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ImageSaveTask implements Runnable {
	final Activity activity;
	final String imagePath;

	ImageSaveTask(Activity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		try {
			String title = AppParams.getAppLabel();
			MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, title, null);
		} catch (Exception e) {
			Logger.info(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }), e.getMessage());
			exFrac.logMessage(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }));
			// Returning here means a failed insert sends no broadcast and logs only the failure
			// message.
			return;
		}

		// The Uri is a fixed prefix joined to the raw path, so imagePath goes in unescaped.
		activity.sendBroadcast(new Intent(StringDecryptor.decryptSeededFirst((byte) 8, new byte[] { }, new byte[] { }),
				Uri.parse(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }) + imagePath)));

		exFrac.logMessage(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }));
	}
}
