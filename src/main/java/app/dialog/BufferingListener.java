/*
 * Copies each buffering update's percent from the media player into the video view's
 * bufferPercentage field, replacing the previous value, so the view holds only the latest percent.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final CustomVideoView videoView;

    public BufferingListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.videoView.bufferPercentage = percent;
    }
}
