/*
 * Represents one step of a workout: which exercise, how many reps, how long, its position and
 * whether it is done. Gson fills exerciseId from the key "actionId" and duration from "time",
 * while index and completed have no annotation. writeToParcel and CREATOR handle the same five
 * fields in the same order, with completed stored as a single byte.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ExerciseStep implements Parcelable, Cloneable {

    /** The catalogue exercise of this step (DataRepository.getExercises() index). */
    @SerializedName("actionId")
    public int exerciseId;
    public int reps;
    @SerializedName("time")
    public int duration;
    /**
     * Position within the owning workout, assigned by Workout.addAction from its running counter.
     */
    public int index;


    public boolean completed = false;

    public ExerciseStep() {
    }

    public ExerciseStep(int reps, int duration) {
        this.reps = reps;
        this.duration = duration;
    }

    public ExerciseStep(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.exerciseId);
        dest.writeInt(this.reps);
        dest.writeInt(this.duration);
        dest.writeInt(this.index);
        // Written as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (completed ? 1 : 0));
    }

    public static final Parcelable.Creator<ExerciseStep> CREATOR = new Parcelable.Creator<ExerciseStep>() {
        @Override
        public ExerciseStep createFromParcel(Parcel in) {
            // Built with the no-argument constructor, then filled in write order: exerciseId,
            // reps, duration, index, completed.
            ExerciseStep step = new ExerciseStep();
            step.exerciseId = in.readInt();
            step.reps = in.readInt();
            step.duration = in.readInt();
            step.index = in.readInt();
            step.completed = in.readByte() != 0;
            return step;
        }

        @Override
        public ExerciseStep[] newArray(int size) {
            return new ExerciseStep[size];
        }
    };

    /**
     * Copies only exerciseId, reps and duration, so the copy starts with index 0 and completed
     * false. It builds the copy directly instead of calling Object.clone, so no
     * CloneNotSupportedException can arise.
     */
    @Override
    public Object clone() {
        ExerciseStep step = new ExerciseStep();
        step.exerciseId = this.exerciseId;
        step.reps = this.reps;
        step.duration = this.duration;
        return step;
    }
}
