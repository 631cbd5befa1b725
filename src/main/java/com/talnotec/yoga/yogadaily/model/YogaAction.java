package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR is assigned in the static block below.
 */
public final class YogaAction implements Parcelable {
    public static final Creator<YogaAction> CREATOR;
    public String id;
    @I5.b_2("actionTime")
    public int actionTime;
    @I5.b_2("benefits")
    public String benefits;
    @I5.b_2("brand")
    public String brand;
    @I5.b_2("descriptions")
    public String descriptions;
    @I5.b_2("video")
    public String videoLink;
    @I5.b_2("unit")
    public String unit;
    @I5.b_2("premium")
    public int premium;
    @I5.b_2("type")
    public String type;
    @I5.b_2("group")
    public String group;
    @I5.b_2("sub")
    public String subtitle;
    @I5.b_2("focus")
    public String focus;
    @I5.b_2("level")
    public int level;
    @I5.b_2("name")
    public String name;
    public int repeatCount;
    @I5.b_2("isOnline")
    public int online;

    @I5.b_2("url")
    public String url;
    @I5.b_2("videoPath")
    public String videoPath;

    public String slug;

    public int sortOrder;
    public int durationSec;

    static {
        CREATOR = new android.support.v4.media.a_2(24);
    }

    /**
     * Only this constructor sets online, url and videoPath. The int constructor leaves url and
     * videoPath null.
     */
    public YogaAction() {
        online = 0;
        url = "";
        videoPath = "";
    }

    public YogaAction(int i) {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new instance through the no-arg constructor instead of super.clone, so no
     * CloneNotSupportedException can arise. String fields are shared with the source, not copied.
     */
    public YogaAction clone() {
        YogaAction act = new YogaAction();

        act.sortOrder = this.sortOrder;
        act.actionTime = this.actionTime;
        act.videoLink = this.videoLink;
        act.online = this.online;
        act.benefits = this.benefits;
        act.descriptions = this.descriptions;
        act.durationSec = this.durationSec;
        act.premium = this.premium;
        act.focus = this.focus;
        act.level = this.level;
        act.url = this.url;

        act.name = this.name;
        act.repeatCount = this.repeatCount;
        act.slug = this.slug;
        act.type = this.type;
        act.unit = this.unit;
        act.brand = this.brand;
        act.videoPath = this.videoPath;
        return act;
    }

    /**
     * The write order is fixed, and the reading side must consume the same sequence of strings and
     * ints. A new field has to go in at the same position on both sides.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.slug);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.repeatCount);
        dest.writeInt(this.durationSec);
        dest.writeInt(this.online);
        dest.writeString(this.name);
        dest.writeString(this.videoLink);

        dest.writeString(this.descriptions);
        dest.writeInt(this.actionTime);
        dest.writeString(this.benefits);
        dest.writeString(this.subtitle);
        dest.writeString(this.focus);
        dest.writeString(this.group);
        dest.writeString(this.type);
        dest.writeString(this.unit);
        dest.writeString(this.brand);
        dest.writeInt(this.level);
        dest.writeInt(this.premium);
        dest.writeString(this.url);
        dest.writeString(this.videoPath);
    }

}
