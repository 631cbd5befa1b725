/*
 * Sets up a MediaPlayer once its media is prepared: it applies the fragment's speed setting as the
 * playback speed and turns looping on or off according to the mode fixed at construction. The
 * speed is read from the fragment's settings at each preparation, not when the listener is built.
 * TaskRunnable uses mode 2 when it loads the exercise video; there the clip plays once, so each
 * end of playback reaches the completion listener.
 */
package app.screens;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Affects looping only: modes 0, 1, 3, 5, 7 and 8 loop, while 2, 4, 6 and any other value play
     * once. Every mode uses the same speed.
     */
    public final int mode;

    public PlaybackPreparedListener(WorkoutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Read at each onPrepared call for the current speed setting.
     */
    public final WorkoutFragment fragment;

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            // Any mode not listed, such as 9 or -1, lands here and plays once.
            default:
                final WorkoutFragment workoutFragment12 = fragment;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment12.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 8:
                final WorkoutFragment workoutFragment11 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment11.settings.getSpeed()));
                return;
            case 7:
                final WorkoutFragment workoutFragment10 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment10.settings.getSpeed()));
                return;
            case 6:
                final WorkoutFragment workoutFragment9 = fragment;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment9.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 5:
                final WorkoutFragment workoutFragment8 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment8.settings.getSpeed()));
                return;
            case 4:
                final WorkoutFragment workoutFragment7 = fragment;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment7.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;

            case 3:
                final WorkoutFragment workoutFragment6 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment6.settings.getSpeed()));
                return;

            case 2:
                final WorkoutFragment workoutFragment5 = fragment;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment5.settings.getSpeed()));
                mediaPlayer.setLooping(false);
                return;

            case 1:
                final WorkoutFragment workoutFragment4 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment4.settings.getSpeed()));
                return;

            // Mode 0 is the last case and ends by leaving the switch instead of returning; it
            // loops like modes 1, 3, 5, 7 and 8.
            case 0:
                final WorkoutFragment workoutFragment3 = fragment;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(workoutFragment3.settings.getSpeed()));
        }
    }
}
