/*
 * Stand-in for Google Fit's FitnessActivities (play-services-fitness is not served): the activity
 * names used here.
 */
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String YOGA = "yoga";

    private FitnessActivities() {
    }
}
