/*
 * Second counts for common durations, inherited by implementing classes such as MemoryCache.
 */
package zenleVan.audioIter.networkPlacementLevel.cache;

/**
 * Durations expressed in seconds.
 */
public interface TimeConstants {
    int SECONDS_PER_HOUR =3600;
    int SECONDS_PER_DAY = 86400;
    int SECONDS_PER_MINUTE = 60;
    int ONE = 0xFF & 0x01;
}
