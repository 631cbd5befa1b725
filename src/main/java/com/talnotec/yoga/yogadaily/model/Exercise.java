/*
 * One exercise of the catalogue (assets exercises.json, read by DataRepository), also used as an
 * entry of a day once its reps or time are set. Parcelable extra "ExerciseObject"; the workout
 * screens receive a day's list as Gson JSON (LIST_EXERCISE). unit "s" means timed (reps and
 * duration in seconds), anything else counted repetitions.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable carries the object in the "ExerciseObject" extra. Cloneable lets a day hold its own
 * copy with its own reps and time.
 */
public class Exercise implements Parcelable, Cloneable {

    public int id;
    public String name;
    public String type;
    public String description;
    public String image;
    public int premium;
    public String unit;
    public int reps;
    public int duration;
    public int time;
    public String benefits;
    public int level;
    public String sanskritName;
    public String focus;
    public int adCounter;
    public ArrayList<String> pageImages = new ArrayList<>();
    public ArrayList<String> pageSteps = new ArrayList<>();
    public String videoUrl;
    public String videoPath;
    public String videoDemo;
    public String tips;
    public int count;
    public String countSuffix;

    public Exercise() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field needs the same change in both methods; otherwise every value after it is
     * read into the wrong field.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        description = in.readString();
        image = in.readString();
        premium = in.readInt();
        unit = in.readString();
        reps = in.readInt();
        duration = in.readInt();
        time = in.readInt();
        benefits = in.readString();
        level = in.readInt();
        sanskritName = in.readString();
        focus = in.readString();
        adCounter = in.readInt();
        // writeStringList(null) writes a -1 length, and createStringArrayList then returns null. A
        // list that was null before the transfer stays null, instead of becoming the empty list
        // the field starts with.
        pageImages = in.createStringArrayList();
        pageSteps = in.createStringArrayList();
        videoUrl = in.readString();
        videoPath = in.readString();
        videoDemo = in.readString();
        tips = in.readString();
        count = in.readInt();
        countSuffix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeInt(premium);
        dest.writeString(unit);
        dest.writeInt(reps);
        dest.writeInt(duration);
        dest.writeInt(time);
        dest.writeString(benefits);
        dest.writeInt(level);
        dest.writeString(sanskritName);
        dest.writeString(focus);
        dest.writeInt(adCounter);
        // The two page lists go through as string lists, matching the createStringArrayList calls
        // in the constructor.
        dest.writeStringList(pageImages);
        dest.writeStringList(pageSteps);
        dest.writeString(videoUrl);
        dest.writeString(videoPath);
        dest.writeString(videoDemo);
        dest.writeString(tips);
        dest.writeInt(count);
        dest.writeString(countSuffix);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this public static CREATOR field by name to rebuild an Exercise.
     * createFromParcel delegates to the protected constructor, and newArray serves typed array
     * extras.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    /**
     * A copy that can get its own reps and time; the page lists are copied too.
     */
    @Override
    public Exercise clone() {
        // super.clone copies every field shallowly: ints by value and Strings by shared reference,
        // which is harmless because Strings are immutable. Only the two page lists get new
        // ArrayLists, so adding or removing pages on the copy leaves the catalogue entry
        // unchanged.
        try {
            Exercise copy = (Exercise) super.clone();
            copy.pageImages = new ArrayList<>(pageImages);
            copy.pageSteps = new ArrayList<>(pageSteps);
            return copy;
        } catch (CloneNotSupportedException e) {
            // The exception cannot occur, since this class implements Cloneable. It is turned into
            // an AssertionError so clone needs no checked exception.
            throw new AssertionError(e);
        }
    }
}
