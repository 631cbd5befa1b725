/*
 * Describes one catalogue exercise, loaded from JSON through Gson's @SerializedName keys and
 * passed between components as a Parcelable. Fields without an annotation, such as id,
 * repeatCount, slug, sortOrder, durationSec, demoVideo and youtubeVideo, are matched by Gson under
 * their own field names. writeToParcel and CREATOR move all 23 fields in one fixed order of
 * strings and ints, and clone copies the same 23 fields. A new field therefore has to be added in
 * all three places.
 */
package com.talnotec.yoga.yogadaily.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class YogaAction implements Parcelable {
    /**
     * Assigned in the static block below, which runs before any instance exists.
     */
    public static final Creator<YogaAction> CREATOR;
    public String id;
    @SerializedName("actionTime")
    public int actionTime;
    @SerializedName("benefits")
    public String benefits;
    @SerializedName("brand")
    public String brand;
    @SerializedName("descriptions")
    public String descriptions;
    /**
     * The field is videoLink but its JSON key is "video"; likewise subtitle uses "sub" and online
     * uses "isOnline".
     */
    @SerializedName("video")
    public String videoLink;
    @SerializedName("unit")
    public String unit;
    @SerializedName("premium")
    public int premium;
    @SerializedName("type")
    public String type;
    @SerializedName("group")
    public String group;
    @SerializedName("sub")
    public String subtitle;
    @SerializedName("focus")
    public String focus;
    @SerializedName("level")
    public int level;
    @SerializedName("name")
    public String name;
    public int repeatCount;
    @SerializedName("isOnline")
    public int online;

    /**
     * The no-argument constructor sets both to empty strings, so they stay non-null unless JSON or
     * a parcel replaces them with null.
     */
    @SerializedName("url")
    public String url;
    @SerializedName("videoPath")
    public String videoPath;
    // The demo dialog's pages: the looping clip (Animation) and the YouTube id (Video).
    public String demoVideo;
    public String youtubeVideo;

    public String slug;

    public int sortOrder;
    public int durationSec;

    static {
        // Reads in exactly the order writeToParcel writes: id, slug, sortOrder, repeatCount,
        // durationSec, online, then name onward. Swapping two lines shifts each later value into
        // the wrong field, and reading an int where a string was written misreads everything after
        // it.
        CREATOR = new Creator<YogaAction>() {
            @Override
            public YogaAction createFromParcel(Parcel in) {
                // Because this uses the no-argument constructor, url and videoPath hold empty
                // strings only until the parcel values replace them.
                YogaAction action = new YogaAction();
                action.id = in.readString();
                action.slug = in.readString();
                action.sortOrder = in.readInt();
                action.repeatCount = in.readInt();
                action.durationSec = in.readInt();
                action.online = in.readInt();
                action.name = in.readString();
                action.videoLink = in.readString();
                action.descriptions = in.readString();
                action.actionTime = in.readInt();
                action.benefits = in.readString();
                action.subtitle = in.readString();
                action.focus = in.readString();
                action.group = in.readString();
                action.type = in.readString();
                action.unit = in.readString();
                action.brand = in.readString();
                action.level = in.readInt();
                action.premium = in.readInt();
                action.url = in.readString();
                action.videoPath = in.readString();
                action.demoVideo = in.readString();
                action.youtubeVideo = in.readString();
                return action;
            }

            @Override
            public YogaAction[] newArray(int size) {
                return new YogaAction[size];
            }
        };
    }

    /**
     * Only online, url and videoPath get explicit values here; every other String starts null and
     * every other int starts at 0.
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
     * Builds a new instance through the constructor and copies all 23 fields, so it cannot throw
     * CloneNotSupportedException. The String fields of the copy point to the same immutable String
     * objects as the original.
     */
    public YogaAction clone() {
        YogaAction act = new YogaAction();

        act.id = this.id;
        act.subtitle = this.subtitle;
        act.group = this.group;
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
        act.demoVideo = this.demoVideo;
        act.youtubeVideo = this.youtubeVideo;
        return act;
    }

    /**
     * The first six values are two strings and then four ints, followed by name, videoLink,
     * descriptions, actionTime and the rest. For example, writing durationSec after online without
     * changing CREATOR would put online's value into durationSec on read.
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
        dest.writeString(this.demoVideo);
        dest.writeString(this.youtubeVideo);
    }

}
