/*
 * Keeps a CustomVideoView in step with the player's video size. The size is read from the player
 * rather than from the callback's width and height, and only a non-zero width and height fix the
 * surface holder to that size and request a new layout.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final CustomVideoView videoView;

    public VideoSizeListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.videoWidth = mediaPlayer.getVideoWidth();
        customVideoView.videoHeight = mediaPlayer.getVideoHeight();
        if (customVideoView.videoWidth != 0 && customVideoView.videoHeight != 0) {
            customVideoView.getHolder().setFixedSize(customVideoView.videoWidth, customVideoView.videoHeight);
            customVideoView.requestLayout();
        }
    }
}
