/*
 * Shows a video on a SurfaceView by driving a MediaPlayer, with the source being either a bundled
 * asset or a URI. Two fields track state: currentState follows the player, and targetState
 * remembers what callers asked for. Playback calls act only once isInPlaybackState holds.
 * openVideo builds and asynchronously prepares a player, but only after a surface holder and a
 * source are both set. The internal listeners get this view so they can update its state.
 * setLayout, setOverrideSize and setKeepAspectRatio feed updateLayout, which computes the
 * on-screen rectangle that onMeasure later reports. Start or resume, pause and stop are reported
 * to the ChangeListener as codes 0, 1 and 2.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;
import java.util.Map;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    /**
     * Log tag for the Logger calls in openVideo.
     */
    String tag = VideoView.class.getSimpleName();

    // all possible internal states
    static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    /**
     * isInPlaybackState accepts PREPARED, PLAYING, PAUSED and COMPLETED, and rejects IDLE,
     * PREPARING and ERROR.
     */
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    static final int STATE_COMPLETED = 5;

    /**
     * Decoded once when the class loads; setVideoPath strips it from the front of a path before
     * deciding between URI and asset.
     */
    private static final String STRIPPED_PREFIX = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -79, new byte[]{});

    private static final int STATE_NONE = 0;

    private static final int PLAY_REQUESTED = 3;

    private static final int TARGET_STOPPED = 2;

    private static final int FLAG_ONE = 1;


    // currentState is the current playback state; targetState tracks the state requested by callers.
    int currentState = STATE_IDLE;
    /**
     * targetState keeps a start or pause request made before the player is playable;
     * releaseMediaPlayer(false) leaves it in place.
     */
    int targetState = STATE_IDLE;

    // All the stuff we need for playing and showing a video
    SurfaceHolder surfaceHolder = null;
    /**
     * Non-null only from openVideo until releaseMediaPlayer or stopPlayback clears it.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Zero means the video size is unknown, and updateLayout and onMeasure then fall back to the
     * layout box.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    protected HostActivity context = null;
    /**
     * Box given to setLayout; updateLayout fits the video inside it.
     */
    protected int layoutX = 0;
    protected int layoutY = 0;
    protected int layoutWidth = 0;
    protected int layoutHeight = 0;
    /**
     * Rectangle computed by updateLayout; the margins come from viewLeft/viewTop and the measured
     * size from viewWidth/viewHeight.
     */
    protected int viewLeft = 0;
    protected int viewTop = 0;
    protected int viewWidth = 0;
    protected int viewHeight = 0;
    /**
     * When true, updateLayout() uses overrideWidth x overrideHeight at origin 0,0 instead of the
     * layout box.
     */
    protected boolean overrideSize = false;
    protected int overrideWidth = 0;
    protected int overrideHeight = 0;

    // Play id
    int playerId = 0;

    // For HIDE/SHOW
    private boolean wasPlayingBeforeHidden = false;

    // Source type: asset file or URI
    private boolean isAssetSource = false;
    /**
     * Read only when isAssetSource is true.
     */
    private String assetPath = null;

    // Whether the layout keeps the video aspect ratio
    private boolean keepAspectRatio = false;

    //Listener
    MediaPlayer.OnPreparedListener preparedListener;
    ChangeListener playbackListener;
    MediaPlayer.OnErrorListener errorListener;

    /**
     * Position in milliseconds saved by seekTo or setVisibility while the player isn't playable; a
     * new source resets it to 0.
     */
    int seekWhenPrepared = 0;
    /**
     * -1 marks the duration as unknown, so getDuration will ask the player again.
     */
    private int cachedDuration;
    int bufferPercentage;

    //video size
    protected MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);

    /**
     * Each internal listener holds this view so its callbacks can change the state fields.
     */
    MediaPlayer.OnPreparedListener internalPreparedListener = new PreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);
    private MediaPlayer.OnErrorListener internalErrorListener = new ErrorListener(this);
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);


    public VideoView(HostActivity context, int id) {
        super(context);
        this.playerId = id;
        this.context = context;
        initVideoView();
    }


    /**
     * Initializes this view
     */

    private void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        // Registers the surface callback so surface lifecycle events reach this view; the
        // push-buffers type is the one MediaPlayer rendering needs on older platforms.
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Focusable so that touch events arrive and onTouchEvent can toggle playback.
        setFocusable(true);
        setFocusableInTouchMode(true);
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }


    /*
     * release the media player in any state
     */

    final void releaseMediaPlayer(boolean releaseSurfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (releaseSurfaceTexture) {
                targetState = STATE_IDLE;
            }
        }
    }


    // Playback reached its end: the player is released and the requested state cleared.
    final void finishPlayback(boolean clearTarget) {
        releaseMediaPlayer(clearTarget);
    }

    /**
     * Returns silently until both a surface holder and a source (asset path or URI) exist, so it
     * is safe to call again when either one arrives.
     */
    final void openVideo() {
        if (surfaceHolder == null) {
            // no surface yet
            return;
        }

        if (isAssetSource) {
            if (assetPath == null) {
                return;
            }
        } else if (videoUri == null) {
            return;
        }

        // Sends a broadcast whose action, extra key and value are all decoded by StringDecryptor,
        // before any player is created.
        Intent i = new Intent(StringDecryptor.decryptSeededFirst((byte) -79, new byte[]{}, new byte[]{}));
        String extraValue = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -79, new byte[]{});
        i.putExtra(StringDecryptor.decryptSeededFirst((byte) -79, new byte[]{}, new byte[]{}), extraValue);
        context.sendBroadcast(i);

        // we shouldn't clear the target state, because somebody might have called start() previously
        releaseMediaPlayer(false);
        try {

            // Listeners and the display are attached before the data source is set and
            // prepareAsync is called, so no callback from preparation is missed.
            mediaPlayer = new MediaPlayer();


            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Clears cached values from any earlier source so that getDuration and
            // getBufferPercentage start over.
            cachedDuration = -1;
            bufferPercentage = 0;
            if (isAssetSource) {
                // Offset and length are passed because an asset descriptor can cover only part of
                // a larger file; the descriptor is closed once setDataSource has taken it.
                AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(),
                        afd.getLength());
                afd.close();
            } else {
                mediaPlayer.setDataSource(context, videoUri);
            }
            // prepareAsync returns at once; the state stays PREPARING until the prepared callback
            // runs.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;

        } catch (IOException ex) {
            // A failure to open is treated like a playback error: both states become ERROR and the
            // internal error listener is called with MEDIA_ERROR_UNKNOWN.
            Logger.verbose(tag,
                    StringDecryptor.decryptSeededFirst((byte) -79, new byte[]{}, new byte[]{})
                            + videoUri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            Logger.verbose(tag,
                    StringDecryptor.decryptSeededFirst((byte) -79, new byte[]{}, new byte[]{})
                            + videoUri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private Uri videoUri;


    /**
     * Resets the pending seek and the video size so that layout uses the box until a new size is
     * known, then opens the video and asks for a relayout and redraw.
     */
    private void setVideoUri(Uri uri, Map<String, String> headers) {
        this.videoUri = uri;
        seekWhenPrepared = 0;
        videoWidth = 0;
        videoHeight = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    /**
     * A path that begins with the decoded prefix is played as a URI; any other path is opened as
     * an asset through the AssetManager.
     */
    public void setVideoPath(String videoPath) {
        if (videoPath.startsWith(STRIPPED_PREFIX))
            videoPath = videoPath.substring(STRIPPED_PREFIX.length());

        String prefix = StringDecryptor.decryptSeededFirst((byte) -79, new byte[]{}, new byte[]{});

        if (videoPath.startsWith(prefix)) {
            isAssetSource = false;
            setVideoUri(Uri.parse(videoPath), null);
        } else {
            // The path is kept as assetPath, and it is also parsed into videoUri.
            assetPath = videoPath;
            isAssetSource = true;
            setVideoUri(Uri.parse(videoPath), null);
        }
    }


    /**
     * Unlike releaseMediaPlayer, this stops rather than resets, and it always clears targetState
     * too.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    //// Custom methods

    public void setOverrideSize(boolean override, int width, int height) {
        // Acts only when the flag actually changes. A zero width or height keeps the earlier
        // override size; for example, setOverrideSize(true, 0, 480) keeps the old values.
        if (overrideSize != override) {
            overrideSize = override;
            if (width != 0 && height != 0) {
                this.overrideWidth = width;
                this.overrideHeight = height;
            }
            updateLayout();
        }
    }

    /**
     * Applies the new box at once, even when overrideSize is on; a later updateLayout() call
     * brings the override back.
     */
    public void setLayout(int x, int y, int width, int height) {
        this.layoutX = x;
        this.layoutY = y;

        this.layoutWidth = width;
        this.layoutHeight = height;

        updateLayout(this.layoutX, this.layoutY, this.layoutWidth, this.layoutHeight);
    }


    /**
     * Only a paused, playable player restarts, and listeners get code 0; targetState is left
     * untouched.
     */
    public void resume() {
        if (isInPlaybackState()) {
            if (currentState == STATE_PAUSED) {
                mediaPlayer.start();
                currentState = STATE_PLAYING;
                if (null != playbackListener) {
                    playbackListener.notifyChanged(playerId, 0);
                }
            }
        }
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 while the player isn't playable.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        // Only a positive duration stays cached, so zero or negative results are asked for again
        // on each call; -1 is returned when the player isn't playable.
        if (isInPlaybackState()) {
            if (cachedDuration > 0) {
                return cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
            return cachedDuration;
        }
        cachedDuration = -1;
        return cachedDuration;
    }

    /**
     * The string is always treated as a URI, and no prefix is stripped.
     */
    public void setVideoUrl(String videoUrl) {
        isAssetSource = false;
        setVideoUri(Uri.parse(videoUrl), null);
    }


    /**
     * Seeks to 0 and plays; nothing happens if the player isn't playable, and the listener is not
     * notified.
     */
    public void restartPlayback() {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            targetState = STATE_PLAYING;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }


    public void setChangeListener(ChangeListener callback) {
        this.playbackListener = callback;
    }

    /**
     * Keeps targetState, so a later openVideo can still honour an earlier start request.
     */
    public void release() {
        releaseMediaPlayer(false);
    }

    /**
     * Ignores the parent's measure specs. It reports the rectangle from updateLayout once the
     * video size is known, and the raw layout box before that.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth != 0 && videoHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            setMeasuredDimension(layoutWidth, layoutHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each finger lift toggles between playing and paused. Returning true consumes every
        // event, including the down and move events that come before the lift.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            if (isPlaying()) {
                pause();
            } else if (currentState == STATE_PAUSED) {
                resume();
            }

        }
        return true;
    }


    /**
     * Pause playback.
     *
     * @see MediaPlayer#pause()
     */
    @Override
    public void pause() {
        // The player is paused only if it is actually playing. targetState becomes PAUSED in every
        // case, which cancels any start request still waiting.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (playbackListener != null) {
                playbackListener.notifyChanged(playerId, 1);
            }
        }
        targetState = STATE_PAUSED;
    }

    /*------------------------------------------------------------
     * Custom methods
     * ----------------------------------------------------------*/


    public void updateLayout() {
        if (overrideSize) {
            updateLayout(0, 0, overrideWidth, overrideHeight);
        } else {
            updateLayout(layoutX, layoutY, layoutWidth, layoutHeight);
        }
    }


    /**
     * With keepAspectRatio, the video is letterboxed and centred; for example, a 1920x1080 video
     * in a 1000x1000 box gives 1000x562 (integer division) at top offset (1000-562)/2 = 219.
     */
    public void updateLayout(int left, int top, int width, int height) {
        // Determine Holder Size
        if (videoWidth != 0 && videoHeight != 0) {
            if (width != 0 && height != 0) {
                if (keepAspectRatio) {
                    // Cross-multiplying compares videoWidth/videoHeight with width/height without
                    // dividing; a larger video ratio means width is the limiting side.
                    if (videoWidth * height > width * videoHeight) {
                        viewWidth = width;
                        viewHeight = videoHeight * width / videoWidth;
                    } else {
                        viewWidth = videoWidth * height / videoHeight;
                        viewHeight = height;
                    }
                    viewLeft = left + (width - viewWidth) / 2;
                    viewTop = top + (height - viewHeight) / 2;
                } else {
                    viewLeft = left;
                    viewTop = top;
                    viewWidth = width;
                    viewHeight = height;
                }
            } else {
                // No target size: use the video's own size
                viewLeft = left;
                viewTop = top;
                viewWidth = videoWidth;
                viewHeight = videoHeight;
            }
        } else {
            // While the video size is unknown, the box is used as given.
            viewLeft = left;
            viewTop = top;
            viewWidth = width;
            viewHeight = height;
        }
        // Update holder
        getHolder().setFixedSize(viewWidth, viewHeight);

        // Calculate layout
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Margins place the view inside a FrameLayout parent with top-left gravity, and
        // WRAP_CONTENT lets onMeasure set the size.
        params.leftMargin = viewLeft;
        params.topMargin = viewTop;
        params.gravity = Gravity.TOP | Gravity.LEFT;

        // Update Layout
        setLayoutParams(params);
    }

    /**
     * Combines a wanted size with a measure spec; for example, requiredSize 800 under AT_MOST 600
     * gives 600. An unknown mode returns requiredSize.
     */
    public int resolveAdjustedSize(int requiredSize, int measureSpec) {
        int result = requiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // Parent says we can be as big as we want. Just don't be larger
                // than max size imposed on ourselves.
                result = requiredSize;
                break;

            case MeasureSpec.AT_MOST:
                // Parent says we can be as big as we want, up to specSize.
                // Don't be larger than specSize, and don't be larger than
                // the max size imposed on ourselves.
                result = Math.min(requiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = specSize;
                break;
        }
        return result;
    }


    /**
     * Only a player that is playing is stopped and reported with code 2; a paused player is left
     * as it is.
     */
    public void stopAndNotify() {

        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                stopPlayback();

                // Notify listener of change
                if (playbackListener != null) {
                    playbackListener.notifyChanged(playerId, 2);
                }

            }
        }

    }


    @Override
    public void seekTo(int msec) {

        // When not playable, the position is stored in seekWhenPrepared; a direct seek clears any
        // stored position.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE records whether the video was playing and where it was. Any other value,
        // including GONE, restarts playback if it had been playing.
        if (visibility == View.INVISIBLE) {
            wasPlayingBeforeHidden = isPlaying();
            if (wasPlayingBeforeHidden) {
                seekWhenPrepared = getCurrentPosition();
            }
        } else {
            if (wasPlayingBeforeHidden) {
                start();
                wasPlayingBeforeHidden = false;
            }
        }
        super.setVisibility(visibility);
    }

    public void setKeepAspectRatio(boolean keepRatio) {
        this.keepAspectRatio = keepRatio;
        // Recomputes the layout at once so that the new mode takes effect.
        updateLayout();
    }


    @Override
    public void start() {
        // Before the player is prepared, only targetState records the request; the listener gets
        // code 0 only when the player actually starts.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (null != playbackListener) {
                playbackListener.notifyChanged(playerId, 0);
            }

        }
        targetState = STATE_PLAYING;
    }

    /**
     * Check if Media player and video is in a playable state
     *
     * @return true if video is playable
     */
    public boolean isInPlaybackState() {
        // A player that exists and is past preparation without an error counts as playable, and
        // that includes COMPLETED.
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }


    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        // Returns 0 without a player; openVideo sets the value back to 0 for each new source.
        return (mediaPlayer != null) ? bufferPercentage : 0;
    }
}
