package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProgramList implements Parcelable {

    public String title;
    public ArrayList items;

    public static final Creator<ProgramList> CREATOR = new android.support.v4.media.a_2(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, then items. The reading side has to use that same order. Elements of
        // items must be Parcelable, and a null list is written as a -1 length.
        dest.writeString(title);
        dest.writeTypedList(items);
    }
}
