/*
 * One workout plan as the screens pass it around (Parcelable extra "PLAN"). Built-in plans are
 * parsed from the all_category_<lang>.json asset by HotFragment, custom plans come from the
 * my_workout table. type: 1 multi-day program, 2 single workout, 3 own plan (always joined).
 * plan names the day file under assets plan/ (or the saved copy); premium 1 marks a pro plan.
 * source / remote 0 mark a plan whose days ship with the app.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutPlan implements Parcelable {

    public int id;
    public int type;
    public String name;
    public String description;
    public String image;
    public int level;
    public String plan;
    public int total;
    public int premium;
    public String body;
    public String focus;
    public int progress;
    public int state;
    public int source;
    public int remote;
    public String folder;
    public int dayCount;
    // Older screens' names for the same plan data
    public int planId;
    public String bannerImage;
    public int accessType;
    public String dataFile;
    public String daysKey;
    public String planFile;
    public int totalDays;
    public String createdTime;

    public WorkoutPlan() {
    }

    protected WorkoutPlan(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        description = in.readString();
        image = in.readString();
        level = in.readInt();
        plan = in.readString();
        total = in.readInt();
        premium = in.readInt();
        body = in.readString();
        focus = in.readString();
        progress = in.readInt();
        state = in.readInt();
        source = in.readInt();
        remote = in.readInt();
        folder = in.readString();
        dayCount = in.readInt();
        planId = in.readInt();
        bannerImage = in.readString();
        accessType = in.readInt();
        dataFile = in.readString();
        daysKey = in.readString();
        planFile = in.readString();
        totalDays = in.readInt();
        createdTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeInt(level);
        dest.writeString(plan);
        dest.writeInt(total);
        dest.writeInt(premium);
        dest.writeString(body);
        dest.writeString(focus);
        dest.writeInt(progress);
        dest.writeInt(state);
        dest.writeInt(source);
        dest.writeInt(remote);
        dest.writeString(folder);
        dest.writeInt(dayCount);
        dest.writeInt(planId);
        dest.writeString(bannerImage);
        dest.writeInt(accessType);
        dest.writeString(dataFile);
        dest.writeString(daysKey);
        dest.writeString(planFile);
        dest.writeInt(totalDays);
        dest.writeString(createdTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkoutPlan> CREATOR = new Creator<WorkoutPlan>() {
        @Override
        public WorkoutPlan createFromParcel(Parcel in) {
            return new WorkoutPlan(in);
        }

        @Override
        public WorkoutPlan[] newArray(int size) {
            return new WorkoutPlan[size];
        }
    };
}
