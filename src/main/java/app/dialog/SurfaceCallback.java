/*
 * Ties a CustomVideoView's player to its drawing surface. Creation stores the holder and calls
 * openVideo, size changes record the surface size and may start playback, and destruction clears
 * the holder, hides the controller and calls release(true). Together with PreparedListener,
 * playback starts from whichever side runs second: PreparedListener starts it when the surface
 * already matches the video, and surfaceChanged starts it when the sizes come to match with a
 * player present and target state 3.
 */
package app.dialog;

import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CustomVideoView videoView;

    public SurfaceCallback(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        boolean isTargetPlaying;
        boolean hasVideoSize = false;
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceWidth = width;
        customVideoView.surfaceHeight = height;
        if (customVideoView.targetState == 3) {
            isTargetPlaying = true;
        } else {
            isTargetPlaying = false;
        }
        // For example, a 1280x720 video matches only a 1280x720 surface; any other surface size
        // leaves playback waiting.
        if (customVideoView.videoWidth == width && customVideoView.videoHeight == height) {
            hasVideoSize = true;
        }
        // Start playback once the surface matches the video and playback was requested.
        if (customVideoView.mediaPlayer != null && isTargetPlaying && hasVideoSize) {
            int seekPosition = customVideoView.seekWhenPrepared;
            if (seekPosition != 0) {
                customVideoView.seekTo(seekPosition);
            }
            customVideoView.start();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        // The holder must be stored before openVideo runs, and it is nulled in surfaceDestroyed
        // before release(true).
        customVideoView.surfaceHolder = surfaceHolder;
        customVideoView.openVideo();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceHolder = null;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        customVideoView.release(true);
    }
}
