/*
 * Static publish/subscribe hub: callers register a named callback into one of several maps, and
 * the matching publish method hands a value to every callback in that map. All maps and the
 * current AttributionSession are static, so every caller in the process shares them. Consumer maps
 * are dispatched through notifyListeners and the Runnable map through runAll; both skip null
 * entries and catch exceptions per callback, so one failing callback does not stop the rest.
 * Nothing is stored or replayed, so a callback only sees values published after it was registered.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class EventBus {
    /**
     * Built once when the class loads and used as the log tag for every message this class writes.
     */
    private static final String TAG = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{},
            (byte) -119);

    /**
     * Stays null until setSession is first called; each later call swaps in a new object rather
     * than changing the old one.
     */
    private static AttributionSession session = null;

    /**
     * Each map is keyed by subscriber name and holds at most one callback per key. A publish
     * method reaches only the map its paired register method fills, and several pairs do not match
     * their field names, e.g. onSize and fireSize both use requestCountHandlers.
     */
    private static final HashMap<String, Consumer<String>> stringSubscribers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> infoHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> tagHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> labelHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> numberHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<AdImpressionData>> adImpressionHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> clickCountHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> closeCountHandlers = new HashMap<>();
    /**
     * Tasks are not removed after runTasks, so calling runTasks twice runs each registered task
     * twice.
     */
    private static final HashMap<String, Runnable> tasks = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> viewCountHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> requestCountHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<Integer>> impressionCountHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<PurchaseData>> purchaseHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> stepEventHandlers = new HashMap<>();
    private static final HashMap<String, Consumer<String>> textHandlers = new HashMap<>();

    public static void publishInfo(String info) {
        notifyListeners(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), infoHandlers, info);
    }

    public static void onInfo(String name, Consumer<String> handler) {
        putConsumer(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), infoHandlers, name, handler);
    }

    /**
     * eventName only appears in the log line; which callbacks run depends solely on the listeners
     * map passed in.
     */
    private static <T> void notifyListeners(String eventName, HashMap<String, Consumer<T>> listeners, T data) {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}) + eventName);
        // HashMap gives no iteration order, so callbacks must not rely on running before or after
        // one another. A callback that adds or removes a key in this same map while it is being
        // walked can make the iterator throw ConcurrentModificationException, which is outside the
        // try and ends the dispatch.
        for (String key : listeners.keySet()) {
            Consumer<T> h = listeners.get(key);
            // HashMap accepts null values, so a key registered with a null callback stays in the
            // map but is passed over here.
            if (h == null) continue;
            // Only Exception is caught and logged with its message; an Error thrown by a callback
            // propagates and the remaining callbacks are not called.
            try {
                h.accept(data);
            } catch (Exception e) {
                Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}) + eventName + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + e.getMessage());
            }
        }
    }

    // Registering under an existing key replaces the previous callback.
    private static <T> void putConsumer(String action, HashMap<String, Consumer<T>> targets, String key, Consumer<T> callback) {
        // action is used only in this log line; the entry is stored under key alone.
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}) + action + " " + key);
        if (targets.containsKey(key)) {
            targets.remove(key);
        }
        targets.put(key, callback);
    }

    /**
     * Same replace-on-same-key rule as putConsumer, but for the Function maps that queryAny reads.
     */
    private static <T> void putHandler(String action, HashMap<String, Function<T, Boolean>> targets, String key, Function<T, Boolean> callback) {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + action + " " + key);
        if (targets.containsKey(key)) {
            targets.remove(key);
        }
        targets.put(key, callback);
    }

    public static void subscribeString(String channel, Consumer<String> listener) {
        putConsumer(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), stringSubscribers, channel, listener);
    }

    public static void publishString(String message) {
        notifyListeners(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), stringSubscribers, message);
    }

    public static void subscribeText(String channel, Consumer<String> listener) {
        putConsumer(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), textHandlers, channel, listener);
    }

    public static void fireText(String message) {
        notifyListeners(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), textHandlers, message);
    }

    /**
     * The three values are copied into a fresh AttributionSession and published through the static
     * field, which getSession returns.
     */
    public static void setSession(String format, String installationId, String customerUserId) {
        AttributionSession data = new AttributionSession();
        data.format = format;
        data.installationId = installationId;
        data.customerUserId = customerUserId;
        session = data;
    }

    /**
     * price is stored in the revenue field; no argument is checked, so nulls reach the purchase
     * callbacks unchanged.
     */
    public static void publishPurchase(String productId, String purchaseData, String signature, Double price, String currency) {
        PurchaseData data = new PurchaseData();
        data.productId = productId;
        data.purchaseData = purchaseData;
        data.signature = signature;
        data.revenue = price;
        data.currency = currency;
        notifyListeners(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), purchaseHandlers, data);
    }

    public static void onPurchase(String tag, Consumer<PurchaseData> handler) {
        putConsumer(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), purchaseHandlers, tag, handler);
    }

    public static void fireStepEvent(String name) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), stepEventHandlers, name);
    }

    public static void onStepEvent(String name, Consumer<String> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), stepEventHandlers, name, handler);
    }

    public static void onTag(String tag, Consumer<String> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), tagHandlers, tag, handler);
    }

    public static void fireTag(String tag) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), tagHandlers, tag);
    }

    public static void onLabel(String tag, Consumer<String> handler) {
        putConsumer(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), labelHandlers, tag, handler);
    }

    public static void fireLabel(String tag) {
        notifyListeners(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), labelHandlers, tag);
    }

    public static void onNumber(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), numberHandlers, tag, handler);
    }

    /**
     * The int is boxed to Integer to match numberHandlers; e.g. fireNumber(5) calls each handler
     * with Integer 5.
     */
    public static void fireNumber(int tag) {
        notifyListeners(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), numberHandlers, tag);
    }


    public static void onAdImpression(String tag, Consumer<AdImpressionData> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), adImpressionHandlers, tag, handler);
    }

    public static void fireAdImpression(AdImpressionData impression) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), adImpressionHandlers, impression);
    }

    public static void onCount(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), countHandlers, tag, handler);
    }

    public static void fireCount(int count) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), countHandlers, count);
    }

    /**
     * Fills requestCountHandlers, the map fireSize reads.
     */
    public static void onSize(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), requestCountHandlers, tag, handler);
    }

    public static void fireSize(int count) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), requestCountHandlers, count);
    }

    /**
     * Fills impressionCountHandlers, the map fireRate reads.
     */
    public static void onRate(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), impressionCountHandlers, tag, handler);
    }

    public static void fireRate(int count) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), impressionCountHandlers, count);
    }

    /**
     * Fills clickCountHandlers, the map fireProgressItem reads.
     */
    public static void onProgress(String id, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), clickCountHandlers, id, handler);
    }

    public static void fireProgressItem(int count) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), clickCountHandlers, count);
    }

    /**
     * Fills closeCountHandlers, the map fireLevel reads.
     */
    public static void onLevel(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), closeCountHandlers, tag, handler);
    }

    public static void fireLevel(int count) {
        notifyListeners(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119), closeCountHandlers, count);
    }

    /**
     * Fills viewCountHandlers, read only by fireViewCount.
     */
    public static void onViewCount(String tag, Consumer<Integer> handler) {
        putConsumer(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), viewCountHandlers, tag, handler);
    }

    public static void fireViewCount(int count) {
        notifyListeners(StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}), viewCountHandlers, count);
    }



    /**
     * A second addTask with the same tag replaces the earlier Runnable instead of adding another.
     */
    public static void addTask(String tag, Runnable handler) {
        putTask(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), tasks, tag, handler);
    }

    /**
     * Runs every registered task once, in HashMap order, with the same null skipping and per-task
     * exception logging as notifyListeners.
     */
    public static void runTasks() {
        runAll(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}), tasks);
    }

    private static <T> void putTask(String action, HashMap<String, Runnable> targets, String key, Runnable callback) {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + action + " " + key);
        if (targets.containsKey(key)) {
            targets.remove(key);
        }
        targets.put(key, callback);
    }

    private static <T> void runAll(String eventName, HashMap<String, Runnable> listeners) {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}) + eventName);
        for (String key : listeners.keySet()) {
            Runnable h = listeners.get(key);
            if (h == null) continue;
            try {
                h.run();
            } catch (Exception e) {
                Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -119, new byte[]{}) + eventName + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + e.getMessage());
            }
        }
    }

    /**
     * Calls every Function and returns true if at least one returned true; it does not stop at the
     * first true. For example, handlers returning false, true, false give true, and an empty map
     * gives false.
     */
    private static <T> boolean queryAny(String eventName, HashMap<String, Function<T, Boolean>> listeners, T data) {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -119, new byte[]{}, new byte[]{}) + eventName);
        boolean status = false;
        for (String key : listeners.keySet()) {
            Function<T, Boolean> h = listeners.get(key);
            if (h == null) continue;
            try {
                // A Function that returns null makes unboxing throw NullPointerException, which is
                // caught below and counted as not true.
                if (h.apply(data)) {
                    status = true;
                }
            } catch (Exception e) {
                Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + eventName + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -119) + e.getMessage());
            }
        }
        return status;
    }

    /**
     * Returns null if setSession has not been called yet, so callers must handle that case.
     */
    public static AttributionSession getSession() {
        return session;
    }
}
