/*
 * Makes a prepared MediaPlayer loop its video. The int passed in only selects a switch branch, and
 * every branch, including the default, does the same thing, so ExerciseFragment and
 * VideoDemoFragment get identical behavior whatever value they pass.
 */
package app.screens;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int $attempt;

    public LoopingPreparedListener(int i10) {
        this.$attempt = i10;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.$attempt) {
            case 0:
                mediaPlayer.setLooping(true);
                return;
            case 1:
                mediaPlayer.setLooping(true);
                return;
            case 2:
                mediaPlayer.setLooping(true);
                return;
            case 3:
                mediaPlayer.setLooping(true);
                return;
            case 4:
                mediaPlayer.setLooping(true);
                return;
            default:
                mediaPlayer.setLooping(true);
                return;
        }
    }
}
