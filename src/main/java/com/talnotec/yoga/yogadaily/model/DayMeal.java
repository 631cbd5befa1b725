/*
 * One day's nutrient totals of the food log (Room table DayMeal, key: days since the epoch). The
 * food screen seeds a row per day and its chart and summary read them.
 */
package com.talnotec.yoga.yogadaily.model;

public class DayMeal {
    public long date;
    public float day_carbon;
    public float day_protein;
    public float day_energy;
    public float day_fat;
    public float day_fiber;
    public float day_potassium;
    public float day_vitamin_a;
    public float day_vitamin_c;
    public float day_calcium;
    public float day_iron;
    public float day_saturated_fat;
    public float day_sodium;

    public DayMeal() {
    }

    public DayMeal(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public float getDay_carbon() {
        return day_carbon;
    }

    public float getDay_protein() {
        return day_protein;
    }

    public float getDay_energy() {
        return day_energy;
    }

    public float getDay_fat() {
        return day_fat;
    }

    public float getDay_fiber() {
        return day_fiber;
    }

    public float getDay_potassium() {
        return day_potassium;
    }

    public float getDay_vitamin_a() {
        return day_vitamin_a;
    }

    public float getDay_vitamin_c() {
        return day_vitamin_c;
    }

    public float getDay_calcium() {
        return day_calcium;
    }

    public float getDay_iron() {
        return day_iron;
    }

    public float getDay_saturated_fat() {
        return day_saturated_fat;
    }

    public float getDay_sodium() {
        return day_sodium;
    }
}
