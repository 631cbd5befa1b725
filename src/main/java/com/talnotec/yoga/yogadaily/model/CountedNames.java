package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountedNames implements Parcelable {

    public int count;
    public ArrayList<String> items;

    public static final Creator<CountedNames> CREATOR = new android.support.v4.media.a_2(29);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // count is written on its own and is not derived from items.size(), so the two can differ.
        dest.writeInt(count);
        dest.writeStringList(items);
    }
}
