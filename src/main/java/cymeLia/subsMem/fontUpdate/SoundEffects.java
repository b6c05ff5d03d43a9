/*
 * Samples are cached by path in samplesByPath and streams recorded per path by playEffect, so
 * unload, stopStream, stopAll and applyVolume can reach every stream a path started. When play
 * meets an uncached path, it preloads it and parks a PendingEffect in loadingSamples, keyed by the
 * new sample id, then blocks on that object for up to LOAD_WAIT_MS. The load listener gets this
 * object and the shared map. close releases the pool, and the maps are cleared with it.
 */
package cymeLia.subsMem.fontUpdate;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zenleVan.signalInitializationFlu.logging.Logger;

// The engine's sound effects on a SoundPool: samples by path (a file path when it starts with '/', else an asset),
// streams by id. A play of a sample that is still loading waits briefly for SoundLoadListener to start it.
public class SoundEffects {
    private static final String TAG = "SoundEffects";
    /**
     * The pool mixes at most this many streams at once.
     */
    private static final int MAX_STREAMS = 8;
    /**
     * The longest time play blocks for a sample that is still loading. After that, the stream id
     * stays at whatever the PendingEffect holds, -1 unless something set it.
     */
    private static final long LOAD_WAIT_MS = 250L;

    private final Activity activity;
    final SoundPool pool;
    /**
     * Only successful loads are cached here, so a path that failed is tried again on the next
     * preload.
     */
    private final Map<String, Integer> samplesByPath = new HashMap<>();
    /**
     * Stream ids by path. Entries leave only through unload, stopStream, stopAll and close.
     */
    private final Map<String, List<Integer>> streamsByPath = new HashMap<>();
    /**
     * Keyed by sample id and shared with SoundLoadListener through this object, hence a concurrent
     * map.
     */
    final ConcurrentHashMap<Integer, PendingEffect> loadingSamples = new ConcurrentHashMap<>();
    /**
     * Master level from 0 to 1; setVolume clamps into that range.
     */
    private float volume = 0.5f;
    /**
     * When false, new plays and applyVolume use level 0.
     */
    private boolean active = true;

    SoundEffects(Activity activity) {
        this.activity = activity;
        pool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        // Registered before any load can be issued, so no completion goes unreported.
        pool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    // Preloads a sample; returns its sample id, or -1 when it cannot be loaded.
    int preload(String path) {
        Integer id = samplesByPath.get(path);
        if (id == null) {
            // On a cache miss the pool load runs; an id of -1 is returned but kept out of the
            // cache.
            id = load(path);
            if (id != -1) {
                samplesByPath.put(path, id);
            }
        }
        return id;
    }

    // Unloads a sample and stops its streams.
    void unload(String path) {
        // Streams are stopped before their sample is unloaded.
        List<Integer> streams = streamsByPath.remove(path);
        if (streams != null) {
            for (int stream : streams) {
                pool.stop(stream);
            }
        }
        Integer id = samplesByPath.remove(path);
        if (id != null) {
            pool.unload(id);
        }
    }

    // Plays a sample; returns the stream id (a still loading sample starts when loaded, -1 when that takes too long).
    int play(String path, boolean loop, float pitch, float pan, float gain) {
        // A path already cached goes straight to playEffect, even if its load has not finished;
        // only the play that first loads a path waits below.
        Integer id = samplesByPath.get(path);
        if (id != null) {
            return playEffect(path, id, loop, pitch, pan, gain);
        }
        int newId = preload(path);
        // A failed load returns at once without waiting.
        if (newId == -1) {
            return -1;
        }
        PendingEffect pending = new PendingEffect(path, loop, pitch, pan, gain);
        // The entry is registered while holding the object's monitor, so code that synchronizes on
        // it to notify cannot run until wait releases that monitor.
        synchronized (pending) {
            loadingSamples.put(newId, pending);
            try {
                pending.wait(LOAD_WAIT_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the current streamId is returned.
                Thread.currentThread().interrupt();
            }
        }
        // Removed whether the wait ended by notify, timeout or interrupt, so the entry never
        // outlives this call.
        loadingSamples.remove(newId);
        return pending.streamId;
    }

    int playEffect(String path, int sampleId, boolean loop, float pitch, float pan, float gain) {
        // Example: volume 0.5 and gain 0.8 give level 0.4; pan 0.5 then gives left 0.4 × 0.5 = 0.2
        // and right 0.4 × min(1, 1.5) = 0.4.
        float level = active ? volume * gain : 0.0f;
        float left = level * Math.min(1.0f, 1.0f - pan);
        float right = level * Math.min(1.0f, 1.0f + pan);
        // Priority 1; loop -1 repeats endlessly and 0 plays once. The rate is clamped to 0.5–2,
        // and negative channel levels from pan beyond ±1 become 0.
        int stream = pool.play(sampleId, Math.max(0.0f, left), Math.max(0.0f, right), 1, loop ? -1 : 0,
                Math.max(0.5f, Math.min(2.0f, pitch)));
        // SoundPool returns 0 when it could not play, so only real streams are tracked; the 0
        // still goes back to the caller.
        if (stream != 0) {
            List<Integer> streams = streamsByPath.get(path);
            if (streams == null) {
                streams = new ArrayList<>();
                streamsByPath.put(path, streams);
            }
            streams.add(stream);
        }
        return stream;
    }

    void stopStream(int streamId) {
        pool.stop(streamId);
        for (List<Integer> streams : streamsByPath.values()) {
            // Integer.valueOf selects remove(Object); a plain int would remove by list index
            // instead.
            streams.remove(Integer.valueOf(streamId));
        }
    }

    void pauseStream(int streamId) {
        pool.pause(streamId);
    }

    void resumeStream(int streamId) {
        pool.resume(streamId);
    }

    void pauseAll() {
        // autoPause and autoResume act on every stream in the pool, tracked or not; suspend and
        // restore make the same calls.
        pool.autoPause();
    }

    void resumeAll() {
        pool.autoResume();
    }

    void stopAll() {
        for (List<Integer> streams : streamsByPath.values()) {
            for (int stream : streams) {
                pool.stop(stream);
            }
        }
        // Cleared only after every recorded stream has been stopped.
        streamsByPath.clear();
    }

    float getVolume() {
        return volume;
    }

    void setVolume(float value) {
        // Example: 1.5 becomes 1.0 and -0.2 becomes 0, then live streams are updated.
        volume = Math.max(0.0f, Math.min(1.0f, value));
        applyVolume();
    }

    // An inactive pool is silent; activating it again restores the volume.
    void setActive(boolean active) {
        this.active = active;
        applyVolume();
    }

    void suspend() {
        pool.autoPause();
    }

    void restore() {
        pool.autoResume();
    }

    // Releases every sample and the pool.
    void close() {
        // Once released, every cached sample and stream id is meaningless, which is why the maps
        // are emptied too.
        pool.release();
        samplesByPath.clear();
        streamsByPath.clear();
        loadingSamples.clear();
    }

    private void applyVolume() {
        // Sets each tracked stream to the bare master level on both channels; the gain and pan a
        // play started with are not reapplied.
        float level = active ? volume : 0.0f;
        for (List<Integer> streams : streamsByPath.values()) {
            for (int stream : streams) {
                pool.setVolume(stream, level, level);
            }
        }
    }

    private int load(String path) {
        try {
            // A leading '/' means a file-system path; anything else is opened from the Activity's
            // assets. Priority 0 in both cases.
            if (path.startsWith("/")) {
                return pool.load(path, 0);
            }
            AssetFileDescriptor afd = activity.getAssets().openFd(path);
            return pool.load(afd, 0);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            return -1;
        }
    }
}
