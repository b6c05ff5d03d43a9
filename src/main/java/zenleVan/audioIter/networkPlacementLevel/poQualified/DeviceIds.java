package zenleVan.audioIter.networkPlacementLevel.poQualified;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import cymeLia.subsMem.fontUpdate.ActivityTracker;

/**
 * The ids this install reports as its own: made once, then kept in the app's preferences.
 */
public final class DeviceIds {
    private static final String PREFS = "device_ids";
    private static final String KEY_CUSTOMER_USER_ID = "customer_user_id";
    private static String customerUserId;

    private DeviceIds() {
    }

    /** The install's customer user id, or null before any Activity is up. */
    public static synchronized String getCustomerUserId() {
        if (customerUserId != null) {
            return customerUserId;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_CUSTOMER_USER_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CUSTOMER_USER_ID, id).apply();
        }
        customerUserId = id;
        return id;
    }
}
