package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoView owner;

    PlaybackCompletionListener(VideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.owner.currentState = 5;
        this.owner.targetState = 5;
        this.owner.finishPlayback(true);
        if (this.owner.playbackListener != null) {
            this.owner.playbackListener.onStateChanged(this.owner.playerId, 3);
        }
    }
}
