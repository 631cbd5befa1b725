/*
 * Stand-in for Google Fit's Value (play-services-fitness is not served): one float value.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private float value;
    private boolean set;

    public void setFloat(float value) {
        this.value = value;
        set = true;
    }

    public float asFloat() {
        return value;
    }

    public boolean isSet() {
        return set;
    }
}
