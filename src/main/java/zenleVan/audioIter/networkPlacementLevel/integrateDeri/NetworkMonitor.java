/*
 * Static helpers that ask Android's ConnectivityManager about the active network's transports and
 * type, plus a connected flag kept current by polling. onActivityCreated posts a
 * ConnectivityPoller to the shared handler. The poller calls updateConnectivity and reposts itself
 * every POLL_INTERVAL_MS, so isConnected reflects Wi-Fi as of the last poll. The start, stop,
 * refresh and ready methods each build a fresh NetworkChecker from ContextHolder's context and the
 * placement id. Lookup failures are logged and read as not connected.
 */
package zenleVan.audioIter.networkPlacementLevel.integrateDeri;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.PlacementConfig;
import cymeLia.subsMem.fontUpdate.ContextHolder;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.support.logging.NetworkUtils;

public class NetworkMonitor {

    private static final String TAG = "opImag";

    static final int POLL_INTERVAL_MS = 1000;
    /**
     * The no-argument constructor binds the handler to the Looper of the thread that first loads
     * this class, and the poller runs on that thread. If that thread has no Looper, class loading
     * throws.
     */
    static Handler handler = new Handler();
    /**
     * Written only by updateConnectivity, and false until the first poll has run.
     */
    private static boolean connected;

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        handler.post(new ConnectivityPoller());
    }

    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasNetworkTransport(Context context, int transport) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptSeededFirst((byte) 35, new byte[]{}, new byte[]{}));
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(transport)) {
                return true;
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
        return false;
    }

    static boolean isCellularConnected() {
        boolean result = hasNetworkTransport(ContextHolder.getContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 35, new byte[]{}) + result);
        return result;
    }

    /**
     * Unlike isConnected, this asks NetworkUtils on every call instead of reading the polled flag.
     */
    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkConnected(ContextHolder.getContext());
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Compares the legacy NetworkInfo type of the active network with type, for example
     * ConnectivityManager.TYPE_WIFI. No active network gives false.
     */
    private static boolean isActiveNetworkType(Context context, int type) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptSeededFirst((byte) 35, new byte[]{}, new byte[]{}));
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            return activeNetworkInfo.getType() == type;
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Each call builds a new NetworkChecker, so stopChecks and refreshChecks act on different
     * instances from the one started here.
     */
    public static void startChecks() {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 35));
        Context context = ContextHolder.getContext().getApplicationContext();
        NetworkChecker checker = new NetworkChecker(context, PlacementConfig.getPlacementId());
        checker.start();
    }

    public static boolean hasWifiTransport() {
        return hasNetworkTransport(ContextHolder.getContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static void stopChecks() {
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 35, new byte[]{}));
        Context context = ContextHolder.getContext().getApplicationContext();
        NetworkChecker checker = new NetworkChecker(context, PlacementConfig.getPlacementId());
        checker.stop();
    }

    public static void refreshChecks() {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 35));
        Context context = ContextHolder.getContext().getApplicationContext();
        NetworkChecker checker = new NetworkChecker(context, PlacementConfig.getPlacementId());
        checker.refresh();
    }

    /**
     * Only Wi-Fi counts here, so a device on cellular data alone reads as not connected.
     */
    public static void updateConnectivity() {
        if (!hasWifiTransport()) {
            connected = false;
            return;
        }
        connected = true;
    }

    /**
     * Delegates to NetworkChecker.isDisabled, which returns false for any context.
     */
    public static boolean isReportingDisabled(Context context) {
        return NetworkChecker.isDisabled(context);
    }

    /**
     * Returns isReady from a fresh NetworkChecker, which is true whatever the network state.
     */
    public static boolean isCheckerReady() {
        Context context = ContextHolder.getContext().getApplicationContext();
        NetworkChecker checker = new NetworkChecker(context, PlacementConfig.getPlacementId());
        return checker.isReady();
    }

    /**
     * Checks the active network for the VPN transport and logs the result at warn level before
     * returning it.
     */
    public static boolean isVpnConnected() {
        boolean result = hasNetworkTransport(ContextHolder.getContext().getApplicationContext(), NetworkCapabilities.TRANSPORT_VPN);

        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) 35, new byte[]{}, new byte[]{}) + result);
        return result;
    }

}
