/*
 * Each static call packs its video index into arg1 and any extra into arg2 or obj, then sends a
 * message to the single static handler. Each new manager replaces that handler, so the static
 * calls reach the newest manager, and calls made before any manager exists are dropped. Instance
 * methods look the video up by index and silently skip an index with no video.
 */
package cymeLia.subsMem.fontUpdate;

import android.graphics.Rect;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

// The engine's video players: its static calls become messages to VideoHandler, which works the VideoViews on the
// UI thread; each player's state changes go back to the engine (applyRange) on the GL thread.
public class NativeViewManager {
    final HostActivity activity;
    private final ViewGroup layout;
    /**
     * One VideoView per engine index; the index is also the id that events carry back through
     * applyRange.
     */
    private final SparseArray<VideoView> videos = new SparseArray<>();
    /**
     * A single listener is shared by all the videos; the index of each video tells their events
     * apart.
     */
    private final ChangeListener changeListener = new VideoEventForwarder(this);
    private static VideoHandler handler;

    NativeViewManager(HostActivity activity, ViewGroup layout) {
        this.activity = activity;
        this.layout = layout;
        handler = new VideoHandler(this);
    }

    static native void applyRange(int index, int event);

    /**
     * Message.obtain takes a message from the platform pool instead of allocating one for each
     * call.
     */
    private static void send(int what, int arg1, int arg2, Object obj) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, arg2, obj));
        }
    }

    public static void createVideoWidget(int index) {
        send(0, index, 0, null);
    }

    public static void removeVideoWidget(int index) {
        send(1, index, 0, null);
    }

    // source 0: a file path or an asset, 1: a URL.
    public static void setVideoUrl(int index, int source, String path) {
        send(2, index, source, path);
    }

    public static void setVideoRect(int index, int left, int top, int width, int height) {
        // The Rect's right and bottom fields carry the width and height, not edges; for example,
        // left 10, top 20, width 300 and height 200 travel as Rect(10, 20, 300, 200).
        send(3, index, 0, new Rect(left, top, width, height));
    }

    public static void startVideo(int index) {
        send(4, index, 0, null);
    }

    public static void pauseVideo(int index) {
        send(5, index, 0, null);
    }

    public static void resumeVideo(int index) {
        send(6, index, 0, null);
    }

    public static void stopVideo(int index) {
        send(7, index, 0, null);
    }

    public static void seekVideoTo(int index, int msec) {
        send(8, index, msec, null);
    }

    public static void setVideoVisible(int index, boolean visible) {
        // The boolean travels in arg2 as 1 or 0; codes 11 and 12 pack theirs the same way.
        send(9, index, visible ? 1 : 0, null);
    }

    public static void restartVideo(int index) {
        send(10, index, 0, null);
    }

    public static void setVideoKeepRatioEnabled(int index, boolean enabled) {
        send(11, index, enabled ? 1 : 0, null);
    }

    public static void setFullScreenEnabled(int index, boolean enabled, int width, int height) {
        // Only the right and bottom fields matter here; they carry the full-screen width and
        // height.
        send(12, index, enabled ? 1 : 0, new Rect(0, 0, width, height));
    }

    public static void releaseAllVideos() {
        // Code 1000 addresses every video, so its index of 0 is not used.
        send(1000, 0, 0, null);
    }

    void createVideo(int index) {
        // Creating an index that already exists keeps the existing view and its listener.
        if (videos.get(index) != null) {
            return;
        }
        VideoView video = new VideoView(activity, index);
        video.setChangeListener(changeListener);
        videos.put(index, video);
        // Added with no layout params; setRect positions it later.
        layout.addView(video);
    }

    void removeVideo(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            // Playback stops before the view leaves the map and the layout.
            video.stopPlayback();
            videos.remove(index);
            layout.removeView(video);
        }
    }

    void setSource(int index, int source, String path) {
        VideoView video = videos.get(index);
        if (video != null) {
            // Any source other than 1 is treated as a file path or an asset.
            if (source == 1) {
                video.setVideoUrl(path);
            } else {
                video.setVideoPath(path);
            }
        }
    }

    void setRect(int index, int left, int top, int width, int height) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.setLayout(left, top, width, height);
        }
    }

    void startPlayback(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.start();
        }
    }

    void pausePlayback(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.pause();
        }
    }

    void resumePlayback(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.resume();
        }
    }

    void stopPlayback(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            // Unlike removeVideo, this goes through stopAndNotify and keeps the view in place.
            video.stopAndNotify();
        }
    }

    void seekTo(int index, int msec) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.seekTo(msec);
        }
    }

    void setVisible(int index, boolean visible) {
        VideoView video = videos.get(index);
        if (video != null) {
            // INVISIBLE rather than GONE, so the hidden view keeps its place in the layout.
            video.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void restartPlayback(int index) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.restartPlayback();
        }
    }

    void setKeepRatio(int index, boolean keepRatio) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.setKeepAspectRatio(keepRatio);
        }
    }

    void setFullScreen(int index, boolean fullScreen, int width, int height) {
        VideoView video = videos.get(index);
        if (video != null) {
            video.setOverrideSize(fullScreen, width, height);
        }
    }

    void releaseAll() {
        // Each video is released but stays in the map and in the layout.
        for (int i = 0; i < videos.size(); i++) {
            videos.valueAt(i).release();
        }
    }
}
