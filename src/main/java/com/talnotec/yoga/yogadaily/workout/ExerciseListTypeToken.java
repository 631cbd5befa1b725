/*
 * Gson TypeToken of the LIST_EXERCISE payload, made by the workout and summary screens; type (also
 * read as b) is the ExerciseList type handed to Gson.fromJson.
 */
package com.talnotec.yoga.yogadaily.workout;

import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.data.ExerciseList;

import java.lang.reflect.Type;

public class ExerciseListTypeToken extends TypeToken<ExerciseList> {
    public final Type type;
    public final Type b;

    public ExerciseListTypeToken(Object owner) {
        type = getType();
        b = type;
    }
}
