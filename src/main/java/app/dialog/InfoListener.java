/*
 * Relays every info event from the MediaPlayer to the CustomVideoView's own info listener when one
 * is set, passing the callback's player rather than the view's field.
 */
package app.dialog;

import android.media.MediaPlayer;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final CustomVideoView videoView;

    public InfoListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        MediaPlayer.OnInfoListener onInfoListener = this.videoView.onInfoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(mediaPlayer, what, extra);
        }
        // Reports the event as handled whatever the delegate returns, and also when there is no
        // delegate.
        return true;
    }
}
