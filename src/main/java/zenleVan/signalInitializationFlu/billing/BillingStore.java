/*
 * Persists billing state as strings in one private preferences file named after the class: id
 * lists as Gson JSON arrays, the product and pending maps as JSON objects, and one raw payload
 * string. init must run first; until then every save does nothing and every load returns an empty
 * list, map or string.
 */
package zenleVan.signalInitializationFlu.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The purchase store kept in the app's preferences: the product id lists, the products bought and not yet
 * consumed (id to purchase JSON), the pending purchase tokens and the last subscription payload.
 */
public class BillingStore {
    private static final String PRODUCTS_KEY = "products";
    private static final String PENDING_KEY = "pending";
    private static final String PAYLOAD_KEY = "payload";

    private static SharedPreferences prefs;

    /**
     * The application context is kept, so the store does not hold the Activity that BillingManager
     * passes in.
     */
    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(BillingStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static void saveList(String key, List<String> list) {
        if (prefs != null) {
            // apply updates memory at once and writes to disk in the background.
            prefs.edit().putString(key, new Gson().toJson(list)).apply();
        }
    }

    public static List<String> loadList(String key) {
        String json = prefs == null ? null : prefs.getString(key, null);
        // A missing key or a stored JSON null gives an empty list, never null.
        List<String> list = json == null ? null : new Gson().<List<String>>fromJson(json, new StringListTypeToken().getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static Map<String, String> loadProductMap() {
        return loadMap(PRODUCTS_KEY);
    }

    public static void saveProductMap(Map<String, String> map) {
        saveMap(PRODUCTS_KEY, map);
    }

    static Map<String, String> loadPendingMap() {
        return loadMap(PENDING_KEY);
    }

    static void savePendingMap(Map<String, String> map) {
        saveMap(PENDING_KEY, map);
    }

    public static void storeValue(String payload) {
        if (prefs != null) {
            prefs.edit().putString(PAYLOAD_KEY, payload).apply();
        }
    }

    /**
     * Writes the same payload key as storeValue, so either call replaces the other's value.
     */
    public static void storeSku(String payload) {
        storeValue(payload);
    }

    public static String getCachedJson() {
        return prefs == null ? "" : prefs.getString(PAYLOAD_KEY, "");
    }

    private static Map<String, String> loadMap(String key) {
        Map<String, String> map = new HashMap<>();
        if (prefs == null) {
            return map;
        }
        try {
            // A missing key reads as "{}" and yields an empty map.
            JSONObject json = new JSONObject(prefs.getString(key, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, json.getString(name));
            }
        } catch (JSONException e) {
            // Any parse error empties the map, so a partly read set of entries is never returned.
            map.clear();
        }
        return map;
    }

    private static void saveMap(String key, Map<String, String> map) {
        if (prefs != null) {
            // Each call rewrites the whole map under its key, so entries left out of the map are
            // dropped.
            prefs.edit().putString(key, new JSONObject(map).toString()).apply();
        }
    }
}
