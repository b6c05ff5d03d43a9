/*
 * On playback completion, sets both the current and target state of the owner VideoView to
 * completed and finishes playback. It then reports state code 3 to the playback listener if one is
 * set.
 */
package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoView owner;

    PlaybackCompletionListener(VideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.owner.currentState = VideoView.STATE_COMPLETED;
        this.owner.targetState = VideoView.STATE_COMPLETED;
        this.owner.finishPlayback(true);
        if (this.owner.playbackListener != null) {
            this.owner.playbackListener.onStateChanged(this.owner.playerId, 3);
        }
    }
}
