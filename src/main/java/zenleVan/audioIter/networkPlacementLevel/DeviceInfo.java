package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;

import codec.StringDecoder;

import zenleVan.signalInitializationFlu.util.logging.Logger;

public class DeviceInfo {
	private static final String TAG = StringDecoder.decryptSeededFirst((byte) -34, new byte[] { }, new byte[] { });

	public static String getInfo(Context context) {

		Logger.warn(TAG, StringDecoder.decryptSeededFirst((byte) -34, new byte[] { }, new byte[] { }));

		String device_id = "";

		return device_id;
	}
}
