/*
 * Prepared callback for VideoSpeedDialog's video that turns on looping and applies the owner's
 * current speed through PlaybackParams. The mode 0 branch and every other mode do the same work.
 * The speed is read when preparation completes, not when the listener is built, so the latest
 * picker choice wins.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final VideoSpeedDialog owner;

    public SpeedPreparedListener(VideoSpeedDialog videoSpeedDialog, int i) {
        this.mode = i;
        this.owner = videoSpeedDialog;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                VideoSpeedDialog videoSpeedDialog = this.owner;
                videoSpeedDialog.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(videoSpeedDialog.speed));
                return;
            default:
                VideoSpeedDialog videoSpeedDialog2 = this.owner;
                videoSpeedDialog2.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(videoSpeedDialog2.speed));
                return;
        }
    }
}
