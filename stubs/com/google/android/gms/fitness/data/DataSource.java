/*
 * Stand-in for Google Fit's DataSource (play-services-fitness is not served): the app's raw source
 * of one data type.
 */
package com.google.android.gms.fitness.data;

import android.content.Context;

public class DataSource {
    public static final int TYPE_RAW = 0;
    private final DataType dataType;
    private final String appPackageName;

    DataSource(Builder b) {
        dataType = b.dataType;
        appPackageName = b.appPackageName;
    }

    public DataType getDataType() { return dataType; }
    public String getAppPackageName() { return appPackageName; }

    /**
     * Only the package, data type and source type can be set in this stub, unlike Google Fit,
     * whose builder also takes a stream name and device.
     */
    public static class Builder {
        DataType dataType;
        String appPackageName;
        int type = -1;

        public Builder setAppPackageName(Context context) { appPackageName = context.getPackageName(); return this; }
        public Builder setAppPackageName(String packageName) { appPackageName = packageName; return this; }
        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setType(int type) { this.type = type; return this; }

        public DataSource build() {
            if (dataType == null)
                throw new IllegalStateException("Must set data type");
            if (type < 0)
                throw new IllegalStateException("Must set data source type");
            return new DataSource(this);
        }
    }
}
