/*
 * Counts plays of the exercise video. Each call adds one to the fragment's currentSecond and ends
 * the workout through the host once that count reaches exercise.actionTime. Otherwise it refreshes
 * the count label, the progress bar and the host, then restarts the video. The four mode branches
 * run the same steps, so the mode does not change the result. TaskRunnable builds this listener
 * with mode 1 next to a PlaybackPreparedListener that does not loop, so every play ends with a
 * call here.
 */
package app.screens;

import android.media.MediaPlayer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public final class WorkoutCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Selects a switch branch, but the default branch and cases 0, 1 and 2 are identical.
     */
    public final int mode;

    public WorkoutCompletionListener(WorkoutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final WorkoutFragment fragment;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            default:
                final WorkoutFragment workoutFragment5 = fragment;
                // Here currentSecond counts finished plays from zero and is incremented before the
                // finish check.
                ++workoutFragment5.currentSecond;
                // Example with actionTime 10: a completion with currentSecond 8 raises it to 9,
                // shows 10/10 with progress 1.0 and plays again; the next completion makes it 10
                // and finishes the workout without restarting the video.
                if (workoutFragment5.currentSecond >= workoutFragment5.exercise.actionTime) {
                    ((WorkoutActivity) workoutFragment5.host).onWorkoutFinished();
                    return;
                } else {
                    // The label and bar are one-based and show the play now starting:
                    // currentSecond 2 shows 3/actionTime.
                    workoutFragment5.binding.txtTimer.setText(workoutFragment5.currentSecond + 1 + "/" + workoutFragment5.exercise.actionTime);
                    workoutFragment5.binding.progressBar.setProgress(workoutFragment5.currentSecond + 1);
                    // Count and progress go to the host only when it is set; progress is
                    // (currentSecond + 1) / actionTime as a float, e.g. 3 / 12 = 0.25.
                    final WorkoutCallbacks host = workoutFragment5.host;
                    if (host != null) {
                        ((WorkoutActivity) host).updateCount(1 + workoutFragment5.currentSecond);
                        ((WorkoutActivity) workoutFragment5.host).updateProgress(((float) (workoutFragment5.currentSecond + 1)) / ((float) workoutFragment5.exercise.actionTime));
                    }
                    // Restarts the same non-looping video for the next play; without this,
                    // playback would stop after a single play.
                    workoutFragment5.binding.videoView.start();
                    return;
                }

            // Same steps as the default branch.
            case 1:
                final WorkoutFragment workoutFragment4 = fragment;
                ++workoutFragment4.currentSecond;
                if (workoutFragment4.currentSecond >= workoutFragment4.exercise.actionTime) {
                    ((WorkoutActivity) workoutFragment4.host).onWorkoutFinished();
                    return;
                } else {
                    workoutFragment4.binding.txtTimer.setText(workoutFragment4.currentSecond + 1 + "/" + workoutFragment4.exercise.actionTime);
                    workoutFragment4.binding.progressBar.setProgress(workoutFragment4.currentSecond + 1);
                    final WorkoutCallbacks host = workoutFragment4.host;
                    if (host != null) {
                        ((WorkoutActivity) host).updateCount(1 + workoutFragment4.currentSecond);
                        ((WorkoutActivity) workoutFragment4.host).updateProgress(((float) (workoutFragment4.currentSecond + 1)) / ((float) workoutFragment4.exercise.actionTime));
                    }
                    workoutFragment4.binding.videoView.start();
                    return;
                }

            // Same steps as the default branch.
            case 2:
                final WorkoutFragment workoutFragment3 = fragment;
                ++workoutFragment3.currentSecond;
                if (workoutFragment3.currentSecond >= workoutFragment3.exercise.actionTime) {
                    ((WorkoutActivity) workoutFragment3.host).onWorkoutFinished();
                    return;
                } else {
                    workoutFragment3.binding.txtTimer.setText(workoutFragment3.currentSecond + 1 + "/" + workoutFragment3.exercise.actionTime);
                    workoutFragment3.binding.progressBar.setProgress(workoutFragment3.currentSecond + 1);
                    final WorkoutCallbacks host = workoutFragment3.host;
                    if (host != null) {
                        ((WorkoutActivity) host).updateCount(1 + workoutFragment3.currentSecond);
                        ((WorkoutActivity) workoutFragment3.host).updateProgress(((float) (workoutFragment3.currentSecond + 1)) / ((float) workoutFragment3.exercise.actionTime));
                    }
                    workoutFragment3.binding.videoView.start();
                    return;
                }

            // Same steps again; this last branch ends by leaving the switch rather than returning.
            case 0:
                final WorkoutFragment workoutFragment2 = fragment;
                ++workoutFragment2.currentSecond;
                if (workoutFragment2.currentSecond >= workoutFragment2.exercise.actionTime) {
                    ((WorkoutActivity) workoutFragment2.host).onWorkoutFinished();
                    return;
                } else {
                    workoutFragment2.binding.txtTimer.setText(workoutFragment2.currentSecond + 1 + "/" + workoutFragment2.exercise.actionTime);
                    workoutFragment2.binding.progressBar.setProgress(workoutFragment2.currentSecond + 1);
                    final WorkoutCallbacks host = workoutFragment2.host;
                    if (host != null) {
                        ((WorkoutActivity) host).updateCount(1 + workoutFragment2.currentSecond);
                        ((WorkoutActivity) workoutFragment2.host).updateProgress(((float) (workoutFragment2.currentSecond + 1)) / ((float) workoutFragment2.exercise.actionTime));
                    }
                    workoutFragment2.binding.videoView.start();
                }
        }
    }
}
