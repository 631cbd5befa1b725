/*
 * Parcelable pair of a count and a list of strings, where count is stored separately rather than
 * taken from the list size.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountedNames implements Parcelable {

    public int count;
    public ArrayList<String> items;

    /**
     * Reads count before the list, the same order writeToParcel writes them; a list written as
     * null comes back as null rather than empty.
     */
    public static final Creator<CountedNames> CREATOR = new Creator<CountedNames>() {
        @Override
        public CountedNames createFromParcel(Parcel in) {
            CountedNames o = new CountedNames();
            o.count = in.readInt();
            o.items = in.createStringArrayList();
            return o;
        }

        @Override
        public CountedNames[] newArray(int size) {
            return new CountedNames[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeStringList(items);
    }
}
