/*
 * Applies a new speed choice from the NumberPicker. The picker value indexes speedValues to choose
 * the speed, and the owner's previous MediaPlayer is released and replaced by a new one. The video
 * view is then pointed at the same URL again, with a SpeedPreparedListener that sets looping and
 * the chosen speed once preparation ends.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

import java.io.IOException;

public final class SpeedPickerListener implements NumberPicker.OnValueChangeListener {
    public final VideoSpeedDialog owner;

    public SpeedPickerListener(VideoSpeedDialog videoSpeedDialog) {
        this.owner = videoSpeedDialog;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        VideoSpeedDialog videoSpeedDialog = this.owner;
        // newValue is used as an array index, so the picker's range must stay inside speedValues;
        // for example, newValue 2 selects speedValues[2].
        videoSpeedDialog.speed = videoSpeedDialog.speedValues[newValue];
        MediaPlayer mediaPlayer = videoSpeedDialog.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            videoSpeedDialog.player = new MediaPlayer();
            videoSpeedDialog.player.setDataSource(videoSpeedDialog.requireContext(), Uri.parse(videoSpeedDialog.videoUrl));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reload the video so the new playback speed is applied once it is prepared.
        ((CustomVideoView) videoSpeedDialog.binding.videoView).setVideoURI(Uri.parse(videoSpeedDialog.videoUrl));
        ((CustomVideoView) videoSpeedDialog.binding.videoView).setOnPreparedListener(new SpeedPreparedListener(videoSpeedDialog, 1));
        ((CustomVideoView) videoSpeedDialog.binding.videoView).start();
    }
}
