/*
 * One serving size of a food (per-serving nutrition facts), as stored in Food.servings (Gson JSON,
 * asset food/foods.json and the Food table).
 */
package com.talnotec.yoga.yogadaily.platform.model;

import java.math.BigDecimal;

/**
 * Each nutrient starts as BigDecimal.ZERO. If Gson builds a Serving through its implicit
 * no-argument constructor, a nutrient missing from the JSON stays zero, but an explicit JSON null
 * sets the field to null.
 */
public class Serving {
    public String measurementDescription;
    public String servingDescription;
    public String unit;
    /**
     * Values are exact decimals. Compare them with compareTo, not equals: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
     */
    public BigDecimal calories = BigDecimal.ZERO;
    public BigDecimal carbohydrate = BigDecimal.ZERO;
    public BigDecimal protein = BigDecimal.ZERO;
    public BigDecimal fat = BigDecimal.ZERO;
    public BigDecimal saturatedFat = BigDecimal.ZERO;
    public BigDecimal transFat = BigDecimal.ZERO;
    public BigDecimal cholesterol = BigDecimal.ZERO;
    public BigDecimal sodium = BigDecimal.ZERO;
    public BigDecimal potassium = BigDecimal.ZERO;
    public BigDecimal fiber = BigDecimal.ZERO;
    public BigDecimal sugar = BigDecimal.ZERO;
    public BigDecimal vitaminA = BigDecimal.ZERO;
    public BigDecimal vitaminC = BigDecimal.ZERO;
    public BigDecimal calcium = BigDecimal.ZERO;
    public BigDecimal iron = BigDecimal.ZERO;
    /**
     * Defaults to zero like the nutrients, so a serving read without this value reports 0 units.
     */
    public BigDecimal numberOfUnits = BigDecimal.ZERO;

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public String getServingDescription() {
        return servingDescription;
    }

    /**
     * Returns the stored instance itself. BigDecimal is immutable, so callers can't change the
     * serving through it; any arithmetic makes a new value.
     */
    public BigDecimal getCalories() {
        return calories;
    }

    public BigDecimal getCarbohydrate() {
        return carbohydrate;
    }

    public BigDecimal getProtein() {
        return protein;
    }

    public BigDecimal getFat() {
        return fat;
    }

    public BigDecimal getSaturatedFat() {
        return saturatedFat;
    }

    public BigDecimal getTransFat() {
        return transFat;
    }

    public BigDecimal getCholesterol() {
        return cholesterol;
    }

    public BigDecimal getSodium() {
        return sodium;
    }

    public BigDecimal getPotassium() {
        return potassium;
    }

    public BigDecimal getFiber() {
        return fiber;
    }

    public BigDecimal getSugar() {
        return sugar;
    }

    public BigDecimal getVitaminA() {
        return vitaminA;
    }

    public BigDecimal getVitaminC() {
        return vitaminC;
    }

    public BigDecimal getCalcium() {
        return calcium;
    }

    public BigDecimal getIron() {
        return iron;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }
}
