/*
 * Makes a prepared MediaPlayer loop and play at the speed from the host fragment's preference
 * helper. Branch 0 expects the fragment to be an ExerciseFragment and reads its networkHelper. Any
 * other value expects an ExerciseVideoDialog and reads its prefs, so the int and the fragment type
 * must match or the cast fails.
 */
package app.screens;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import androidx.fragment.app.Fragment;

import app.dialog.ExerciseVideoDialog;

public final class SpeedPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int $attempt;
    public final Fragment fragment;

    public SpeedPreparedListener(int i10, Fragment fragment) {
        this.$attempt = i10;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.$attempt) {
            case 0:
                ExerciseFragment exerciseFragment = (ExerciseFragment) this.fragment;
                exerciseFragment.getClass();
                mediaPlayer.setLooping(true);
                // A new PlaybackParams with only the speed set is applied to the player.
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(exerciseFragment.networkHelper.getPlaybackSpeed());
                mediaPlayer.setPlaybackParams(playbackParams);
                return;
            default:
                ExerciseVideoDialog exerciseVideoDialog = (ExerciseVideoDialog) this.fragment;
                exerciseVideoDialog.getClass();
                mediaPlayer.setLooping(true);
                PlaybackParams playbackParams2 = new PlaybackParams();
                playbackParams2.setSpeed(exerciseVideoDialog.prefs.getPlaybackSpeed());
                mediaPlayer.setPlaybackParams(playbackParams2);
                return;
        }
    }
}
