/*
 * A day's exercise list as the day preview sends it to the workout screens: the Gson JSON under
 * the extra LIST_EXERCISE ({"name": ..., "exercises": [...]}).
 */
package com.talnotec.yoga.yogadaily.data;

import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.List;

public class ExerciseList {
    public String name;
    public List<Exercise> exercises;
    public String focus;

    public String getName() {
        return name;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public String getFocus() {
        return focus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }
}
