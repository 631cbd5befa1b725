/*
 * Parcelable holder of a title and a list of NamedStringList entries, which are written as a typed
 * list of parcelables.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProgramList implements Parcelable {

    public String title;
    public ArrayList<NamedStringList> items;

    /**
     * Reads the title first and then uses createTypedArrayList to rebuild each entry with
     * NamedStringList.CREATOR, matching writeTypedList in writeToParcel.
     */
    public static final Creator<ProgramList> CREATOR = new Creator<ProgramList>() {
        @Override
        public ProgramList createFromParcel(Parcel in) {
            ProgramList o = new ProgramList();
            o.title = in.readString();
            o.items = in.createTypedArrayList(NamedStringList.CREATOR);
            return o;
        }

        @Override
        public ProgramList[] newArray(int size) {
            return new ProgramList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
