package zenleVan.audioIter.networkPlacementLevel.cache;

final class CacheEntry {

    /** value's expiration timestamp in milliseconds. -1 for never expired. */
    long expireTime;
    Object value;

    CacheEntry(long expireTime, Object value) {
        this.expireTime = expireTime;
        this.value = value;
    }
}
