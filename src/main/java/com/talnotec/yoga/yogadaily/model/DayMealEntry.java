/*
 * Pairs a DayMeal with a raw, untyped list of items.
 */
package com.talnotec.yoga.yogadaily.model;

import java.util.ArrayList;

public final class DayMealEntry {
    public DayMeal dayMeal;

    public ArrayList items;

}
