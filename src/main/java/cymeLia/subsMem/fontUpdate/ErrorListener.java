package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

// A playback error puts the video into its error state and tells the listener that was set, if any.
class ErrorListener implements MediaPlayer.OnErrorListener {
    final VideoView videoView;

    ErrorListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        videoView.currentState = VideoView.STATE_ERROR;
        videoView.targetState = VideoView.STATE_ERROR;
        if (videoView.errorListener != null) {
            videoView.errorListener.onError(videoView.mediaPlayer, what, extra);
        }
        return true;
    }
}
