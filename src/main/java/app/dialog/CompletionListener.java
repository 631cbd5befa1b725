/*
 * Handles the end of playback for a CustomVideoView. It sets both current and target state to 5,
 * hides the attached media controller if there is one, and then passes completion on to the view's
 * own completion listener if one is set.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final CustomVideoView videoView;

    public CompletionListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = 5;
        customVideoView.targetState = 5;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnCompletionListener onCompletionListener = customVideoView.onCompletionListener;
        if (onCompletionListener != null) {
            // The view's own mediaPlayer field is passed on, not the mediaPlayer argument of this
            // callback.
            onCompletionListener.onCompletion(customVideoView.mediaPlayer);
        }
    }
}
