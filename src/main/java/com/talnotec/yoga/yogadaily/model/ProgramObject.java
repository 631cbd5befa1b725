/*
 * A program (plan) of the newest code: what the program lists show, what a history row keeps of
 * the plan it belongs to (stored as JSON through ModelJson), and the joined-programs table row.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Its fields are all ints and Strings, so it can go into a Parcel and also be stored as JSON in a
 * history row.
 */
public class ProgramObject implements Parcelable {
    public int id;
    public int type;
    public int level;
    public int total;
    public int premium;
    public int progress;
    public int isOnline;
    public String name;
    public String image;
    public String plan;
    public String focus;
    public String body;
    public String description;
    public String brand;

    /**
     * SaveHistoryTask uses this constructor and sets the fields one by one, so progress, isOnline
     * and brand keep 0 or null there.
     */
    public ProgramObject() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them: seven ints, then seven
     * Strings. A field added to one method must go in the same place in the other, or every later
     * field is read into the wrong member.
     */
    public ProgramObject(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        level = in.readInt();
        total = in.readInt();
        premium = in.readInt();
        progress = in.readInt();
        isOnline = in.readInt();
        name = in.readString();
        image = in.readString();
        plan = in.readString();
        focus = in.readString();
        body = in.readString();
        description = in.readString();
        brand = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeInt(total);
        dest.writeInt(premium);
        dest.writeInt(progress);
        dest.writeInt(isOnline);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(plan);
        dest.writeString(focus);
        dest.writeString(body);
        dest.writeString(description);
        dest.writeString(brand);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild the object through the Parcel constructor, and newArray gives
     * it typed arrays.
     */
    public static final Creator<ProgramObject> CREATOR = new Creator<ProgramObject>() {
        @Override
        public ProgramObject createFromParcel(Parcel in) {
            return new ProgramObject(in);
        }

        @Override
        public ProgramObject[] newArray(int size) {
            return new ProgramObject[size];
        }
    };
}
