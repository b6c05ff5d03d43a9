package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoPlayerView videoView;

    BufferingListener(VideoPlayerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int buffering_percentage) {
        this.videoView.bufferPercentage = buffering_percentage;
    }
}
