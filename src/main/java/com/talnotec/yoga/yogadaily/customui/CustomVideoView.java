/*
 * A video surface with its own MediaPlayer, in the form of the platform VideoView: the player is
 * opened once both a URI and a surface exist, and its callbacks are the listener classes in
 * app.dialog (PreparedListener, VideoSizeListener, CompletionListener, ErrorListener,
 * BufferingListener, InfoListener, SurfaceCallback), which read and write the public state below. currentState
 * and targetState use -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import app.dialog.BufferingListener;
import app.dialog.CompletionListener;
import app.dialog.ErrorListener;
import app.dialog.InfoListener;
import app.dialog.PreparedListener;
import app.dialog.SurfaceCallback;
import app.dialog.VideoSizeListener;

/**
 * Implementing MediaPlayerControl lets a MediaController passed to setMediaController drive
 * playback through start, pause and seekTo, and read the query methods below.
 */
public class CustomVideoView extends SurfaceView implements MediaController.MediaPlayerControl {

    public Uri uri;
    public SurfaceHolder surfaceHolder;
    public MediaPlayer mediaPlayer;
    public MediaController mediaController;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    /**
     * currentState is what the player has reached; targetState is what the caller asked for. start
     * and pause record their target even while the player cannot act on it yet.
     */
    public int currentState, targetState;
    public int videoWidth, videoHeight, surfaceWidth, surfaceHeight;
    /**
     * seekWhenPrepared holds a seek asked for before the player was ready. bufferPercentage is
     * reset to 0 in openVideo for each new player.
     */
    public int seekWhenPrepared, bufferPercentage;
    public boolean canPause, canSeekBack, canSeekForward;

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback is registered before any surface exists. openVideo returns early until
        // surfaceHolder is set, so a URI set early is opened only once the surface arrives.
        getHolder().addCallback(new SurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the video size when the parent leaves a dimension unspecified, and
        // otherwise the size the parent offers.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Keeps the video's aspect ratio inside the space the parent offers.
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares aspect ratios without float division. Example: a
            // 1920x1080 video offered 1000x1000 gives 1920*1000 > 1000*1080, so height becomes
            // 1000*1080/1920 = 562 (integer division) and width stays 1000.
            if (videoWidth * height > width * videoHeight)
                height = width * videoHeight / videoWidth;
            else if (videoWidth * height < width * videoHeight)
                width = height * videoWidth / videoHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * A new URI drops any pending seek and opens at once. requestLayout lets onMeasure run again
     * with the current video size.
     */
    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
    }

    // Opens the player when both the URI and the surface are there; until then it is called again
    // from SurfaceCallback.surfaceCreated.
    public void openVideo() {
        if (uri == null || surfaceHolder == null)
            return;
        // Any earlier player is torn down first, with targetState kept, so a start requested
        // before the reopen still stands.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
            mediaPlayer.setOnInfoListener(new InfoListener(this));
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once, and state 1 (preparing) is set. isInPlaybackState
            // rejects 1, so start only records its target, seekTo is stored, and getDuration
            // returns -1 until the state moves on.
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (Exception e) {
            // Any setup failure, for example setDataSource rejecting the URI, sets both states to
            // -1. It is then reported through the same ErrorListener class the player uses for its
            // own errors.
            currentState = -1;
            targetState = -1;
            new ErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * With false, only currentState returns to idle, which is how openVideo reuses it. With true
     * (release(), releasePlayer, stopVideo) the requested target is cleared as well. Without a
     * player nothing changes, not even the states.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState)
                targetState = 0;
        }
    }

    public void release() {
        release(true);
    }

    public void releasePlayer() {
        release(true);
    }

    /**
     * The player is stopped before being released. The call does nothing when no player exists.
     */
    public void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            release(true);
        }
    }

    /**
     * Only states 2 to 5 (prepared, playing, paused, completed) count. With -1, 0 or 1, or with no
     * player, the methods below record a target or return a default instead of touching the
     * player.
     */
    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    /**
     * -1 reports an unknown duration before preparation, while the position falls back to 0.
     */
    @Override
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * A seek on a ready player goes straight through and clears any stored seek. Before that, only
     * the latest requested position is kept.
     */
    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * Without a player this reports 0, whatever value was last stored.
     */
    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
