/*
 * Records the MediaPlayer's latest buffering percentage on the VideoView by writing its
 * bufferPercentage field whenever the player reports progress.
 */
package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoView videoView;

    BufferingListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
