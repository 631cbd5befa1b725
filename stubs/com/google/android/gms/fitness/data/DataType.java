/* Stand-in for Google Fit's DataType (play-services-fitness is not served): the named data types, each with its Fit type name
 * (and its fields where a job reads them), also under the obfuscated names the first commit uses. */
package com.google.android.gms.fitness.data;

import f.d.b.a.g.d.c_2;

import java.util.Arrays;
import java.util.List;

public final class DataType {

    /**
     * Every type here except calories expended is built with no fields. In Google Fit each data
     * type lists its own fields, so step count delta, for example, carries a steps field. Code
     * that reads a type's fields through f_4 therefore sees an empty list here for all types but
     * calories expended.
     */
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta");
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative");
    public static final DataType TYPE_STEP_COUNT_CADENCE = new DataType("com.google.step_count.cadence");
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", c_2.H);
    public static final DataType TYPE_BASAL_METABOLIC_RATE = new DataType("com.google.calories.bmr");
    public static final DataType TYPE_POWER_SAMPLE = new DataType("com.google.power.sample");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_LOCATION_SAMPLE = new DataType("com.google.location.sample");
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta");
    public static final DataType TYPE_DISTANCE_CUMULATIVE = new DataType("com.google.distance.cumulative");
    public static final DataType TYPE_SPEED = new DataType("com.google.speed");
    public static final DataType TYPE_CYCLING_WHEEL_REVOLUTION = new DataType("com.google.cycling.wheel_revolution.cumulative");
    public static final DataType TYPE_CYCLING_WHEEL_RPM = new DataType("com.google.cycling.wheel_revolution.rpm");
    public static final DataType TYPE_CYCLING_PEDALING_CUMULATIVE = new DataType("com.google.cycling.pedaling.cumulative");
    public static final DataType TYPE_CYCLING_PEDALING_CADENCE = new DataType("com.google.cycling.pedaling.cadence");
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = new DataType("com.google.body.fat.percentage");
    public static final DataType TYPE_NUTRITION = new DataType("com.google.nutrition");
    public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration");
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise");
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes");
    public static final DataType TYPE_HEART_POINTS = new DataType("com.google.heart_minutes");
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("com.google.activity.summary");
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("com.google.heart_rate.summary");
    public static final DataType AGGREGATE_WEIGHT_SUMMARY = new DataType("com.google.weight.summary");
    public static final DataType AGGREGATE_HEIGHT_SUMMARY = new DataType("com.google.height.summary");
    public static final DataType AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY = new DataType("com.google.body.fat.percentage.summary");
    public static final DataType AGGREGATE_NUTRITION_SUMMARY = new DataType("com.google.nutrition.summary");
    public static final DataType AGGREGATE_SPEED_SUMMARY = new DataType("com.google.speed.summary");
    public static final DataType AGGREGATE_POWER_SUMMARY = new DataType("com.google.power.summary");
    public static final DataType AGGREGATE_LOCATION_BOUNDING_BOX = new DataType("com.google.location.bounding_box");

    // The same types under the obfuscated names that DoneActivity's Fit sync uses.
    public static final DataType G = TYPE_CYCLING_WHEEL_RPM;
    public static final DataType r = new DataType("com.google.calories.consumed");
    public static final DataType a0 = AGGREGATE_LOCATION_BOUNDING_BOX;
    public static final DataType n = new DataType("com.google.internal.symptom");
    public static final DataType X = TYPE_HEART_POINTS;
    public static final DataType x = new DataType("com.google.accelerometer");
    public static final DataType B = TYPE_LOCATION_SAMPLE;
    public static final DataType m = new DataType("com.google.internal.prescription_event");
    public static final DataType V = new DataType("com.google.floor_change.summary");
    public static final DataType T = new DataType("com.google.internal.primary_device");
    public static final DataType h0 = AGGREGATE_HEIGHT_SUMMARY;
    public static final DataType D = TYPE_DISTANCE_DELTA;
    public static final DataType Y = new DataType("com.google.heart_minutes.summary");
    public static final DataType i = TYPE_STEP_COUNT_DELTA;
    public static final DataType v = new DataType("com.google.activity.sample");
    public static final DataType J = TYPE_HEIGHT;
    public static final DataType j = new DataType("com.google.step_length");
    public static final DataType H = TYPE_CYCLING_PEDALING_CUMULATIVE;
    public static final DataType I = TYPE_CYCLING_PEDALING_CADENCE;
    public static final DataType C = new DataType("com.google.location.track");
    public static final DataType Z = AGGREGATE_HEART_RATE_SUMMARY;
    public static final DataType l = new DataType("com.google.internal.goal");
    public static final DataType K = TYPE_WEIGHT;
    public static final DataType g0 = AGGREGATE_WEIGHT_SUMMARY;
    public static final DataType b0 = AGGREGATE_POWER_SUMMARY;
    public static final DataType i0 = AGGREGATE_NUTRITION_SUMMARY;
    public static final DataType Q = TYPE_WORKOUT_EXERCISE;
    public static final DataType A = TYPE_HEART_RATE_BPM;
    public static final DataType t = TYPE_BASAL_METABOLIC_RATE;
    public static final DataType N = new DataType("com.google.body.hip.circumference");
    public static final DataType M = new DataType("com.google.body.waist.circumference");
    public static final DataType w = new DataType("com.google.activity.samples");
    public static final DataType y = new DataType("com.google.sensor.events");
    public static final DataType W = new DataType("com.google.calories.bmr.summary");
    public static final DataType k = TYPE_STEP_COUNT_CADENCE;
    public static final DataType p = TYPE_ACTIVITY_SEGMENT;
    public static final DataType u = TYPE_POWER_SAMPLE;
    public static final DataType z = new DataType("com.google.sensor.const_rate_events");
    public static final DataType L = TYPE_BODY_FAT_PERCENTAGE;
    public static final DataType U = AGGREGATE_ACTIVITY_SUMMARY;
    public static final DataType c0 = AGGREGATE_SPEED_SUMMARY;
    public static final DataType s = TYPE_CALORIES_EXPENDED;
    public static final DataType P = TYPE_HYDRATION;
    public static final DataType o = new DataType("com.google.stride_model");
    public static final DataType S = new DataType("com.google.device_on_body");
    public static final DataType q = new DataType("com.google.floor_change");
    public static final DataType d0 = AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY;
    public static final DataType F = TYPE_CYCLING_WHEEL_REVOLUTION;
    public static final DataType R = TYPE_MOVE_MINUTES;
    public static final DataType O = TYPE_NUTRITION;
    public static final DataType e0 = new DataType("com.google.body.hip.circumference.summary");
    public static final DataType f0 = new DataType("com.google.body.waist.circumference.summary");
    public static final DataType E = TYPE_SPEED;

    private final String name;
    // The type name and its fields, under the obfuscated names.
    public final String e;
    public final List<c_2> f_4;

    /**
     * This stub has no getFields(), unlike Google Fit's DataType, so its fields can be read only
     * through f_4. It also keeps no read or write scopes for the type.
     */
    public DataType(String name, c_2... fields) {
        this.name = name;
        e = name;
        f_4 = Arrays.asList(fields);
    }

    @Override
    public String toString() {
        return name;
    }

    // Google Fit's internal session types.
    public static final class a {
        public static final DataType a_4 = new DataType("com.google.internal.session.debug");
        public static final DataType b = new DataType("com.google.internal.session.v2");

        private a() {
        }
    }

    public String getName() {
        return name;
    }
}
