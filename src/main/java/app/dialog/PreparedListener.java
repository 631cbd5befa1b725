/*
 * Runs when the MediaPlayer finishes preparing for a CustomVideoView. It sets state 2, enables
 * seeking and pausing, notifies the view's own prepared listener, and enables the controller. It
 * then records the video size, applies any pending seekWhenPrepared position, and decides whether
 * to start playback. With a known size it fixes the holder to that size and acts only if the
 * surface already matches; with an unknown size it starts at once when the target state is 3.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomVideoView videoView;

    public PreparedListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = 2;
        customVideoView.canSeekForward = true;
        customVideoView.canSeekBack = true;
        customVideoView.canPause = true;
        MediaPlayer.OnPreparedListener onPreparedListener = customVideoView.onPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(customVideoView.mediaPlayer);
        }
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        customVideoView.videoWidth = mediaPlayer.getVideoWidth();
        customVideoView.videoHeight = mediaPlayer.getVideoHeight();
        // Read once here; the same value is used further down to decide whether the controller is
        // shown.
        int seekPosition = customVideoView.seekWhenPrepared;
        if (seekPosition != 0) {
            customVideoView.seekTo(seekPosition);
        }
        if (customVideoView.videoWidth != 0 && customVideoView.videoHeight != 0) {
            customVideoView.getHolder().setFixedSize(customVideoView.videoWidth, customVideoView.videoHeight);
            // Only react once the surface already has the video's size.
            if (customVideoView.surfaceWidth == customVideoView.videoWidth && customVideoView.surfaceHeight == customVideoView.videoHeight) {
                if (customVideoView.targetState == 3) {
                    customVideoView.start();
                    MediaController mediaController2 = customVideoView.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.show();
                        return;
                    }
                    return;
                } else if (!customVideoView.isPlaying() && (seekPosition != 0 || customVideoView.getCurrentPosition() > 0)) {
                    MediaController mediaController3 = customVideoView.mediaController;
                    if (mediaController3 != null) {
                        mediaController3.show(0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // When the sizes differ nothing starts here: SurfaceCallback.surfaceChanged starts
            // playback once the surface reaches the video size, with a player present and target
            // state 3.
            return;
        }
        // An unknown size, such as 0 by 0 for a source with no video track, gives no surface size
        // to wait for, so the target state alone decides.
        if (customVideoView.targetState == 3) {
            customVideoView.start();
        }
    }
}
