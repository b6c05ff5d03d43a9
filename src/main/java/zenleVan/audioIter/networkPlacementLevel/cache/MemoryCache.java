package zenleVan.audioIter.networkPlacementLevel.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.StringDecryptor;

/**
 * A cache helper class that can store arbitrary value types. Multiple cache instances
 * are kept in static members. Uses {@link LruCache} as the cache provider.
 */
public final class MemoryCache implements TimeConstants {

    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;

    private static final Map<String, MemoryCache> INSTANCES = new ConcurrentHashMap<>();

    private final String name;

    private final LruCache<String, CacheEntry> cache;

    private MemoryCache(String name, LruCache<String, CacheEntry> cache) {
        this.name = name;
        this.cache = cache;
    }

    /**
     * @return Gets a default instance of cache, the size will be 1M.
     */
    public static MemoryCache getDefaultInstance() {
        return getInstanceWithSize(DEFAULT_MAX_SIZE);
    }

    /**
     * @return Gets the size of the cache, in an implementation-specific unit.
     */
    public int size() {
        return cache.size();
    }

    /**
     * Clear all cache.
     */
    public void clear() {
        cache.evictAll();
    }

    /**
     * @param key cache key
     * @param <T> Value type
     * @return the cached value
     */
    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    @Override
    public String toString() {
        return name +
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xc8) +  Integer.toHexString(hashCode());
    }

    /**
     * Remove a cache entry.
     *
     * @param key cache key
     * @return If an entry was removed, the value of this entry is returned, null is returned
     * otherwise.
     */
    public Object remove(@NonNull String key) {
        CacheEntry removed = cache.remove(key);
        return removed == null ? null : removed.value;
    }

    /**
     * @param key cache key
     * @param value cache value
     */
    public void put(@NonNull String key, Object value) {
        putWithExpiry(key, value, -1);
    }

    public static MemoryCache getInstanceWithSize(int maxSize) {
        return getNamedInstance(String.valueOf(maxSize), maxSize);
    }

    /**
     * Gets the cache and if it does not contain a value, returns defaultValue.
     *
     * @param key cache key
     * @param defaultValue default value
     * @param <T> value type
     * @return the cache value of defaultValue if cache miss
     */
    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry result = cache.get(key);
        if (result == null) {
            return defaultValue;
        }

        if (result.expireTime == -1 || result.expireTime >= System.currentTimeMillis()) {
            //noinspection unchecked
            return (T) result.value;
        }

        cache.remove(key);
        return defaultValue;
    }

    /**
     * Put a cache value with time to live in seconds. If ttlSeconds < 0 then this
     * value will not expire.
     */
    public void putWithExpiry(@NonNull String key, Object value, int ttlSeconds) {
        if (value == null) {
            return;
        }

        long expireTime = ttlSeconds >= 0
                ? System.currentTimeMillis() + ttlSeconds * 1000L  : -1;
        cache.put(key, new CacheEntry(expireTime, value));
    }

    public static MemoryCache getNamedInstance(String name, int maxSize) {
        MemoryCache instance = INSTANCES.get(name);
        if (instance == null) {
            synchronized (MemoryCache.class) {
                instance = INSTANCES.get(name);
                if (instance == null) {
                    instance = new MemoryCache(name, new LruCache<>(maxSize));
                    INSTANCES.put(name, instance);
                }
            }
        }
        return instance;
    }
}
