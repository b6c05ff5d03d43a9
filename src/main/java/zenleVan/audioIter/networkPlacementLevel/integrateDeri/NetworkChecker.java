/*
 * Holds a context and a placement id but does nothing with them. start, stop, refresh and logEvent
 * are empty, isReady always returns true, and isDisabled always returns false.
 */
package zenleVan.audioIter.networkPlacementLevel.integrateDeri;

import android.content.Context;

import app.codec.StringDecryptor;

public class NetworkChecker  {
	
	/** Contexto */
    private Context context;

    private String placementId;

    public NetworkChecker(Context context, String placementId) {
        this.context = context;

        this.placementId = placementId;
    }

    public void start() {
    }

    public void stop() {
    }

    public void refresh() {
    }

    public boolean isReady() {
        return true;
    }

    public static boolean isDisabled(Context context) {
        return false;
    }

    static private final String sdkTag = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 68);

    public void logEvent(String event) {

    }

}
