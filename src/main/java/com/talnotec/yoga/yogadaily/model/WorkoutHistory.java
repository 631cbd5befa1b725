/*
 * One workout as the workout screen records it and hands it to the summary screen (Parcelable
 * extra "HISTORY"). Times are in milliseconds, dayKey in whole days since the epoch; calories are
 * computed from the duration and the body weight when the workout ends.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutHistory implements Parcelable {
    public String name;
    public long startTime, endTime, dayKey;
    public String dateText;
    public int planId, dayNumber;
    public WorkoutPlan plan;
    public boolean completed;
    public int calories;
    public int activeSeconds;

    public WorkoutHistory() {
    }

    protected WorkoutHistory(Parcel in) {
        name = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        dayKey = in.readLong();
        dateText = in.readString();
        planId = in.readInt();
        dayNumber = in.readInt();
        plan = in.readParcelable(WorkoutPlan.class.getClassLoader());
        completed = in.readInt() == 1;
        calories = in.readInt();
        activeSeconds = in.readInt();
    }

    /** Length of the workout in whole seconds, from start to end. */
    public int getDuration() {
        return (int) ((endTime - startTime) / 1000);
    }

    public float getCalories() {
        return calories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(dayKey);
        dest.writeString(dateText);
        dest.writeInt(planId);
        dest.writeInt(dayNumber);
        dest.writeParcelable(plan, flags);
        dest.writeInt(completed ? 1 : 0);
        dest.writeInt(calories);
        dest.writeInt(activeSeconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkoutHistory> CREATOR = new Creator<WorkoutHistory>() {
        @Override
        public WorkoutHistory createFromParcel(Parcel in) {
            return new WorkoutHistory(in);
        }

        @Override
        public WorkoutHistory[] newArray(int size) {
            return new WorkoutHistory[size];
        }
    };
}
