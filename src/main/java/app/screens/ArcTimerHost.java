/*
 * Host of the rest screen (ExerciseFragment): the activity that the rest countdown reports to.
 */
package app.screens;

public interface ArcTimerHost {
    void onRestFinished();

    void skipRest();
}
