package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class UrlOpener {
	private static String TAG = StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) -82);

	public static void openUrl(String url) {

		Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) -82),
				StringDecryptor.decryptSeededFirst((byte) -82, new byte[] { }, new byte[] { }) + url);

		// TextUtils.isEmpty covers both null and zero length, so nothing below sees a null url.
		if (true == TextUtils.isEmpty(url)) {
			return;
		}

		// Prepend the scheme prefix when the url carries neither of the known prefixes
		if (!url.startsWith(StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) -82))
				&& !url.startsWith(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) -82, new byte[] { }))) {

			url = StringDecryptor.decryptWithKeySeed(new byte[] { }, new byte[] { }, (byte) -82) + url;
		}

		// Only the intent construction and startActivity below sit inside the try; their
		// exceptions are logged, not rethrown.
		Context context = exFrac.getContext();

		try {

			Logger.debug(UrlOpener.class.getName(),
					StringDecryptor.decryptSeededFirst((byte) -82, new byte[] { }, new byte[] { }) + url);

			Intent intent = new Intent(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) -82, new byte[] { }));
			intent.setData(Uri.parse(url));
			context.startActivity(intent);

		} catch (Exception e) {
			Logger.info(TAG, e.getMessage());
			Logger.info(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) -82, new byte[] { }), e.getMessage());
		}

	}
}
