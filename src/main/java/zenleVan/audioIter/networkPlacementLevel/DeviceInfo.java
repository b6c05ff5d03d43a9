package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class DeviceInfo {
	private static final String TAG = StringDecryptor.decryptSeededFirst((byte) -34, new byte[] { }, new byte[] { });

	public static String getInfo(Context context) {

		Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -34, new byte[] { }, new byte[] { }));

		return "";
	}
}
