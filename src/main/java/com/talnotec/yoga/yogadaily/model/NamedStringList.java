/*
 * Parcelable pair of a title and a list of strings, used as the entry type of ProgramList.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedStringList implements Parcelable {

    public String title;
    public ArrayList<String> items;

    /**
     * Reads the title and then the list, the same order writeToParcel uses. ProgramList rebuilds
     * each of its entries through this CREATOR, so changing this order changes that nested layout
     * as well.
     */
    public static final Creator<NamedStringList> CREATOR = new Creator<NamedStringList>() {
        @Override
        public NamedStringList createFromParcel(Parcel in) {
            NamedStringList o = new NamedStringList();
            o.title = in.readString();
            o.items = in.createStringArrayList();
            return o;
        }

        @Override
        public NamedStringList[] newArray(int size) {
            return new NamedStringList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(items);
    }
}
