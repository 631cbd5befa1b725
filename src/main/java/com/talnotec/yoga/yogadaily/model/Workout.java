/*
 * Holds one named workout: an ordered list of exercise steps plus summary numbers. It is read from
 * JSON through @SerializedName keys and passed between components as a Parcelable. addAction keeps
 * each step's index and the total time in step, and adding to actions directly skips both. The
 * parcel layout writes the step list first and then the scalar fields, and CREATOR reads them back
 * in that order.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Workout implements Parcelable, Cloneable {
    @SerializedName("name")
    public String name;
    @SerializedName("exercises")
    public ArrayList<ExerciseStep> actions;
    @SerializedName("focus")
    public String focus;
    @SerializedName("actionCount")
    public int actionCount;
    @SerializedName("time")
    public int time;
    @SerializedName("calories")
    public int calories;
    /**
     * Holds the next index addAction will hand out; no JSON key is mapped to it.
     */
    public int nextIndex;
    public int order;

    public Workout() {
        focus = "";
        actions = new ArrayList<>();
        name = "";
        nextIndex = 0;
        focus = "";
        time = 0;
    }

    public Workout(int i) {
    }

    /**
     * Stamps the step with nextIndex, then increments nextIndex and adds the step's duration to
     * time. For example, from a fresh workout, adding steps with durations 30 and 45 gives them
     * indices 0 and 1, leaves time at 75 and nextIndex at 2. actionCount and calories are not
     * changed here.
     */
    public void addAction(ExerciseStep action) {
        action.index = nextIndex++;
        actions.add(action);
        time += action.duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The step list goes first, because CREATOR reads it before the scalars.
        dest.writeTypedList(this.actions);
        dest.writeString(this.name);
        dest.writeString(this.focus);
        dest.writeInt(this.time);
        dest.writeInt(this.calories);
        dest.writeInt(this.nextIndex);
        dest.writeInt(this.actionCount);
        dest.writeInt(this.order);
    }


    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            Workout workout = new Workout();
            // readTypedList fills the list that the no-argument constructor created, so that
            // constructor has to keep initialising actions.
            in.readTypedList(workout.actions, ExerciseStep.CREATOR);
            workout.name = in.readString();
            workout.focus = in.readString();
            workout.time = in.readInt();
            workout.calories = in.readInt();
            workout.nextIndex = in.readInt();
            workout.actionCount = in.readInt();
            workout.order = in.readInt();
            return workout;
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };


}
