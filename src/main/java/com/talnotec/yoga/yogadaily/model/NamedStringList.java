package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NamedStringList implements Parcelable {

    public String title;
    public ArrayList<String> items;

    public static final Creator<NamedStringList> CREATOR = new android.support.v4.media.a_2(26);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, then items. A null items list is written as a -1 length.
        dest.writeString(title);
        dest.writeStringList(items);
    }
}
