/*
 * Host of the exercise screen (WorkoutFragment): the activity that the exercise's countdown, rep
 * counter and controls report to.
 */
package app.screens;

public interface WorkoutCallbacks {
    void updateProgress(float progress);

    void updateCount(int count);

    void onCountChanged(String count);

    void onWorkoutFinished();

    void nextExercise();

    void previousExercise();
}
