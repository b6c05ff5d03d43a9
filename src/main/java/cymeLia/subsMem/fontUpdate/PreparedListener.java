package cymeLia.subsMem.fontUpdate;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoView videoView;

	PreparedListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.currentState = VideoView.STATE_PREPARED;
		if (videoView.preparedListener != null) {
			videoView.preparedListener.onPrepared(videoView.mediaPlayer);
		}
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();

		int seekToPosition = videoView.seekWhenPrepared;
		if (seekToPosition != 0) {
			videoView.seekTo(seekToPosition);
		}
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.updateLayout();
		}
		if (videoView.targetState == VideoView.STATE_PLAYING) {
			videoView.start();
		}
	}

}
