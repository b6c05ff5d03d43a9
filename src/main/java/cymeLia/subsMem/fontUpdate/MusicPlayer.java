package cymeLia.subsMem.fontUpdate;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import zenleVan.signalInitializationFlu.logging.Logger;

// The engine's background music: one MediaPlayer, a file path when it starts with '/', else an asset.
class MusicPlayer {
    private static final String TAG = "MusicPlayer";

    private final Activity activity;
    private MediaPlayer player;
    private String currentPath;
    private float volume = 0.5f;
    private boolean paused;
    private boolean pausedInBackground;
    private boolean active = true;

    MusicPlayer(Activity activity) {
        this.activity = activity;
    }

    // Prepares the track so that a later play of the same path starts at once.
    void preload(String path) {
        if (currentPath == null || !currentPath.equals(path)) {
            release();
            player = createPlayer(path);
            currentPath = player == null ? null : path;
        }
    }

    // Plays the track, from the start when it is already loaded.
    void play(String path, boolean loop) {
        if (currentPath == null || !currentPath.equals(path) || player == null) {
            preload(path);
        } else if (paused || player.isPlaying()) {
            player.seekTo(0);
        }
        if (player == null) {
            return;
        }
        try {
            player.setLooping(loop);
            applyVolume();
            player.start();
            paused = false;
        } catch (IllegalStateException e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    // Stops the track; play starts it again from the start.
    void stop() {
        if (player != null) {
            release();
            paused = false;
        }
    }

    // Pauses the track.
    void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    // Resumes a paused track.
    void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    // Starts the loaded track again from the start.
    void restart() {
        if (player != null) {
            player.seekTo(0);
            player.start();
            paused = false;
        }
    }

    boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    // Whether a track is loaded.
    boolean isLoaded() {
        return player != null;
    }

    float getVolume() {
        return volume;
    }

    void setVolume(float value) {
        volume = Math.max(0.0f, Math.min(1.0f, value));
        applyVolume();
    }

    // An inactive session is silent; activating it again restores the volume.
    void setActive(boolean active) {
        this.active = active;
        applyVolume();
    }

    // Releases the player for good.
    void close() {
        release();
        paused = false;
    }

    // The app went to the background: a playing track pauses.
    void suspend() {
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedInBackground = true;
        }
    }

    // Back in the foreground: a track that the background paused plays on.
    void restore() {
        if (player != null && pausedInBackground) {
            player.start();
        }
        pausedInBackground = false;
    }

    private void applyVolume() {
        if (player != null) {
            float v = active ? volume : 0.0f;
            player.setVolume(v, v);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        currentPath = null;
    }

    private MediaPlayer createPlayer(String path) {
        MediaPlayer mp = new MediaPlayer();
        try {
            if (path.startsWith("/")) {
                mp.setDataSource(path);
            } else {
                AssetFileDescriptor afd = activity.getAssets().openFd(path);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }
            mp.prepare();
            return mp;
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            mp.release();
            return null;
        }
    }
}
