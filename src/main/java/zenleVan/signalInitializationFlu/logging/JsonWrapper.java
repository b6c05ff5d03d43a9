/*
 * Wraps an org.json JSONObject so reads return defaults instead of throwing and writes swallow
 * JSONException. Every constructor and setJson leave a non-null object in place, so later calls
 * need no null checks. The put methods return this so writes can be chained.
 */
package zenleVan.signalInitializationFlu.logging;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper class for a JSONObject.
 */

public final class JsonWrapper{
    private JSONObject json;

    /**
     * Constructor
     */
    public JsonWrapper() {
        json = new JSONObject();
    }

    /**
     * Constructor
     * @param json A JSONObject
     */
    public JsonWrapper(JSONObject json) {
        setJson(json);
    }

    /**
     * Constructor
     * @param jsonString A json string
     */
    public JsonWrapper(String jsonString){
        try {
            // Input that does not parse leaves an empty object instead of failing the constructor.
            json = new JSONObject(jsonString);
        } catch (JSONException ex) {
            json = new JSONObject();
        }
    }

    public long getLong(String name) {
        // optLong gives 0 when the key is missing or not convertible; the other single-argument
        // getters likewise give 0, an empty string, false, or NaN for getDouble.
        return json.optLong(name);
    }

    public JSONArray getJsonArray(String name) {
        return json.optJSONArray(name);
    }

    public JsonWrapper getChild(String name) {
        // A missing or non-object child yields a wrapper around a new empty object through
        // setJson, never null.
        return new JsonWrapper(json.optJSONObject(name));
    }

    public String getString(String name) {
        return json.optString(name);
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    /**
     * Check if current json has no entries.
     * @return true if json is empty, false otherwise
     */
    public boolean isEmpty() {
        return json.length() == 0;
    }

    public int getInt(String name) {
        return json.optInt(name);
    }

    public int length() {
        return json.length();
    }

    public Object opt(String name) {
        return json.opt(name);
    }

    public JSONObject getJson() {
        // Returns the live object, so changes made through it show in this wrapper.
        return json;
    }

    public boolean getBoolean(String name) {
        return json.optBoolean(name);
    }

    @Override
    public String toString(){
        return json.toString();
    }

    public void setJson(JSONObject json) {
        if(null != json) {
            this.json = json;
        } else {
            this.json = new JSONObject();
        }
    }

    public double getDouble(String name) {
        return json.optDouble(name);
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public Object remove(String name) {
        return json.remove(name);
    }

    public JsonWrapper putBoolean(String name, boolean value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) { }
        return this;
    }

    public long getLong(String name, int fallback) {
        // The int fallback widens to long, so it cannot exceed the int range.
        return json.optLong(name, fallback);
    }

    public String getString(String name, String fallback) {
        return json.optString(name, fallback);
    }

    public int getInt(String name, int fallback) {
        return json.optInt(name, fallback);
    }

    public JSONObject getJsonObject(String name){
        return json.optJSONObject(name);
    }

    public boolean getBoolean(String name, boolean fallback) {
        return json.optBoolean(name, fallback);
    }

    public double getDouble(String name, double fallback) {
        return json.optDouble(name, fallback);
    }

    public JsonWrapper putDouble(String name, double value) {
        try {
            // org.json rejects NaN and infinite doubles; such a value is silently not stored.
            json.put(name, value);
        } catch (JSONException ignored) { }
        return this;
    }

    public JsonWrapper putInt(String name, int value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) { }
        return this;
    }

    public JsonWrapper putLong(String name, long value) {
        try {
            json.put(name, value);
        } catch (JSONException ignored) { }
        return this;
    }

    public JsonWrapper putObject(String name, Object value) {
        try {
            // putOpt does nothing when name or value is null, so a null value neither stores nor
            // removes an entry.
            json.putOpt(name, value);
        } catch (JSONException ignored) {}
        return this;
    }
}
