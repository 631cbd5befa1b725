/*
 * Handles a media player error for a CustomVideoView. It logs what and extra under the "VideoView"
 * tag, sets current and target state to -1, hides the controller, and forwards the error to the
 * view's own error listener if one is set.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.MediaController;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final CustomVideoView videoView;

    public ErrorListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("VideoView", "Error: " + what + "," + extra);
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = -1;
        customVideoView.targetState = -1;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnErrorListener onErrorListener = customVideoView.onErrorListener;
        if (onErrorListener != null) {
            onErrorListener.onError(customVideoView.mediaPlayer, what, extra);
        }
        // Returning true reports the error as handled, so MediaPlayer does not go on to call the
        // completion listener; the delegate's own return value is ignored.
        return true;
    }
}
