package yoga.daily.app.core.activity;

import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.Comparator;

/** Order of the exercise picker's filtered list: by name, ignoring case. */
public final class ExerciseComparator implements Comparator<Exercise> {
    public static final ExerciseComparator INSTANCE = new ExerciseComparator();

    @Override
    public int compare(Exercise first, Exercise second) {
        return first.name.compareToIgnoreCase(second.name);
    }
}
