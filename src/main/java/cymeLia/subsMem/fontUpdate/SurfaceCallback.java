/*
 * Ties a VideoView's player to its surface: the holder is stored and the video opened on creation,
 * playback restarted on a change when playing is wanted, and the player released once the surface
 * goes.
 */
package cymeLia.subsMem.fontUpdate;

import android.view.SurfaceHolder;

// Opens the video once its surface exists and releases the player when the surface goes.
class SurfaceCallback implements SurfaceHolder.Callback {
    final VideoView videoView;

    SurfaceCallback(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        videoView.surfaceHolder = holder;
        videoView.openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (videoView.mediaPlayer != null && videoView.targetState == VideoView.STATE_PLAYING) {
            // A pending seek position is applied before start.
            if (videoView.seekWhenPrepared != 0) {
                videoView.seekTo(videoView.seekWhenPrepared);
            }
            videoView.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        videoView.surfaceHolder = null;
        videoView.releaseMediaPlayer(true);
    }
}
