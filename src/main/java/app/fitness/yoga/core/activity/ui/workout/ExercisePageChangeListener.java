/*
 * Follows the exercise detail's step pages.
 */
package app.fitness.yoga.core.activity.ui.workout;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;

/**
 * Holds the exercise detail screen it was built with and overrides no page callback, so
 * SimpleOnPageChangeListener's empty defaults run on every page change.
 */
public class ExercisePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ExerciseDetailActivity activity;

    public ExercisePageChangeListener(ExerciseDetailActivity activity) {
        this.activity = activity;
    }
}
