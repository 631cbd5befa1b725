/*
 * Gson-mapped holder for one app listing, where each private field is bound by @SerializedName to
 * a JSON key spelled the same way. Renaming a field leaves the JSON format unchanged, but editing
 * a key string stops existing data from filling that field. The getters and setters read and write
 * the fields directly with no checks, and any key absent from the JSON leaves its field null.
 */
package com.talnotec.yoga.yogadaily.model;

import com.google.gson.annotations.SerializedName;

public final class AppInfo {

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getDescriptions() {
        return this.descriptions;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getPromotion() {
        return this.promotion;
    }

    public final void setAppId(String str) {
        this.appId = str;
    }

    public final void setAppName(String str) {
        this.appName = str;
    }

    public final void setDescriptions(String str) {
        this.descriptions = str;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setPromotion(String str) {
        this.promotion = str;
    }

    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("descriptions")
    private String descriptions;
    @SerializedName("promotion")
    private String promotion;
}
